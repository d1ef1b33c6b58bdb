/*
 * Turns a file extension string into a MIME type string in two steps: Extensions.toExtension
 * converts the text into an enum constant, and one large switch on that constant picks a string
 * literal. The class has no fields, so calls share no state and may come in any order. Every case
 * assigns a non-empty literal and then breaks, and a default branch catches each constant without
 * its own case, so a call that completes always returns one of these literals. Many extensions
 * share a MIME type, so the table maps many-to-one.
 */
package com.valsarix.utils;

/**
 * Holds one static method and no state. No constructor is declared, so Java supplies the implicit
 * public one, but nothing here needs an instance.
 */
public class ExtToMimeTypeRelationship {
    /**
     * The ext text is passed unchanged to Extensions.toExtension, and the constant that call
     * produces selects a case below. How case, a leading dot or unknown text is handled is decided
     * inside toExtension, not here. For example, if toExtension turns "png" into the png constant,
     * the png case assigns "image/png" and that string is returned.
     */
    public static String getMimeType(String ext) {
        // Starts empty, but every case and the default branch overwrite it before the switch
        // finishes, so a caller never receives the empty string. If the switch throws, the method
        // exits without returning anything.
        String mimeType = "";
        // The case labels are bare enum constant names, which Java accepts only when the selector
        // has an enum type, so toExtension must return that enum. A null result would make this
        // switch throw NullPointerException before any case runs. The compiler rejects duplicate
        // labels, so each constant is handled exactly once and the order of the cases does not
        // change any result.
        switch (Extensions.toExtension(ext)) {
            // aif, aifc and aiff all assign the same string. Because several constants share one
            // result, a MIME type from this table cannot be turned back into a single extension.
            case aif:
                mimeType = "audio/aiff";
                break;
            case aifc:
                mimeType = "audio/aiff";
                break;
            case aiff:
                mimeType = "audio/aiff";
                break;
            // arc and arj assign the same string the default branch assigns. Explicit cases never
            // reach the default, so these two keep this result even if the default string is
            // changed.
            case arc:
                mimeType = "application/octet-stream";
                break;
            case arj:
                mimeType = "application/octet-stream";
                break;
            // Each case ends in break because without it control would fall into the next case,
            // whose assignment would overwrite this one. For example, removing the break after art
            // would let the asx case replace image/x-jg with application/x-mplayer2 before the
            // next break.
            case art:
                mimeType = "image/x-jg";
                break;
            case asx:
                mimeType = "application/x-mplayer2";
                break;
            case au:
                mimeType = "audio/basic";
                break;
            case avi:
                mimeType = "video/avi";
                break;
            case avs:
                mimeType = "video/avs-video";
                break;
            // bin, dump, o, psd, saveme, zoo and the lha, lhx, lzh and lzx group also assign the
            // default's string explicitly. That makes twelve constants that keep
            // application/octet-stream whatever the default branch later says.
            case bin:
                mimeType = "application/octet-stream";
                break;
            // bm and bmp both produce image/bmp, so either spelling gives the same result.
            case bm:
                mimeType = "image/bmp";
                break;
            case bmp:
                mimeType = "image/bmp";
                break;
            // boz and bz2 both give application/x-bzip2, while bz gives application/x-bzip. A
            // caller that compares the result as a string therefore sees bz and bz2 as different
            // types.
            case boz:
                mimeType = "application/x-bzip2";
                break;
            case bsh:
                mimeType = "application/x-bsh";
                break;
            case bz:
                mimeType = "application/x-bzip";
                break;
            case bz2:
                mimeType = "application/x-bzip2";
                break;
            // dif and dv share video/x-dv even though they sit apart in the alphabetical order of
            // the cases. Any change to one should be checked against the other.
            case dif:
                mimeType = "video/x-dv";
                break;
            // dir and dxr both give application/x-director; dxr's case appears further down after
            // dwg and dxf.
            case dir:
                mimeType = "application/x-director";
                break;
            case dl:
                mimeType = "video/dl";
                break;
            // application/msword is assigned by five constants: doc, dot, w6w, wiz and word.
            // Changing the string for Word documents means editing all five cases to keep them
            // consistent.
            case doc:
                mimeType = "application/msword";
                break;
            case dot:
                mimeType = "application/msword";
                break;
            case drw:
                mimeType = "application/drafting";
                break;
            case dump:
                mimeType = "application/octet-stream";
                break;
            case dv:
                mimeType = "video/x-dv";
                break;
            case dvi:
                mimeType = "application/x-dvi";
                break;
            case dwf:
                mimeType = "model/vnd.dwf";
                break;
            // dwg, dxf and the later svf case all give image/x-dwg. dwf, just above, gives the
            // different model/vnd.dwf.
            case dwg:
                mimeType = "image/x-dwg";
                break;
            case dxf:
                mimeType = "image/x-dwg";
                break;
            case dxr:
                mimeType = "application/x-director";
                break;
            case eps:
                mimeType = "application/postscript";
                break;
            case fif:
                mimeType = "image/fif";
                break;
            case fli:
                mimeType = "video/x-fli";
                break;
            // flo shares image/florian with turbot, which appears much later in the list.
            case flo:
                mimeType = "image/florian";
                break;
            case fpx:
                mimeType = "image/vnd.fpx";
                break;
            case frl:
                mimeType = "application/freeloader";
                break;
            // funk, my and pfunk all produce audio/make, so three unrelated-looking constants
            // return one value.
            case funk:
                mimeType = "audio/make";
                break;
            case gif:
                mimeType = "image/gif";
                break;
            case gl:
                mimeType = "video/x-gl";
                break;
            // gsd and gsm share audio/x-gsm.
            case gsd:
                mimeType = "audio/x-gsm";
                break;
            case gsm:
                mimeType = "audio/x-gsm";
                break;
            case gtar:
                mimeType = "application/x-gtar";
                break;
            // gz and gzip give application/x-gzip, but tgz further down gives
            // application/x-compressed. So the two spellings of a gzipped archive do not produce
            // the same string.
            case gz:
                mimeType = "application/x-gzip";
                break;
            case gzip:
                mimeType = "application/x-gzip";
                break;
            case hdf:
                mimeType = "application/x-hdf";
                break;
            // help and hlp both return application/x-helpfile. hgl, hpg and hpgl, just below,
            // share application/vnd.hp-hpgl.
            case help:
                mimeType = "application/x-helpfile";
                break;
            case hgl:
                mimeType = "application/vnd.hp-hpgl";
                break;
            case hlp:
                mimeType = "application/x-helpfile";
                break;
            case hpg:
                mimeType = "application/vnd.hp-hpgl";
                break;
            case hpgl:
                mimeType = "application/vnd.hp-hpgl";
                break;
            case hqx:
                mimeType = "application/binhex";
                break;
            case hta:
                mimeType = "application/hta";
                break;
            case ico:
                mimeType = "image/x-icon";
                break;
            // ief and iefs share image/ief. iges and igs, just below, share application/iges.
            case ief:
                mimeType = "image/ief";
                break;
            case iefs:
                mimeType = "image/ief";
                break;
            case iges:
                mimeType = "application/iges";
                break;
            case igs:
                mimeType = "application/iges";
                break;
            case ima:
                mimeType = "application/x-ima";
                break;
            case imap:
                mimeType = "application/x-httpd-imap";
                break;
            case inf:
                mimeType = "application/inf";
                break;
            case ins:
                mimeType = "application/x-internett-signup";
                break;
            case ip:
                mimeType = "application/x-ip2";
                break;
            case isu:
                mimeType = "video/x-isvideo";
                break;
            case it:
                mimeType = "audio/it";
                break;
            case iv:
                mimeType = "application/x-inventor";
                break;
            case ivy:
                mimeType = "application/x-livescreen";
                break;
            case jam:
                mimeType = "audio/x-jam";
                break;
            // jfif, jpe, jpeg and jpg all give image/jpeg. jps, right after them, gives a
            // different string, image/x-jps.
            case jfif:
                mimeType = "image/jpeg";
                break;
            case jpe:
                mimeType = "image/jpeg";
                break;
            case jpeg:
                mimeType = "image/jpeg";
                break;
            case jpg:
                mimeType = "image/jpeg";
                break;
            case jps:
                mimeType = "image/x-jps";
                break;
            case jut:
                mimeType = "image/jutvision";
                break;
            // kar, mid and midi return audio/midi, while rmi further down returns audio/mid. The
            // two strings are not equal, so a string check for one misses the other.
            case kar:
                mimeType = "audio/midi";
                break;
            // la and lma both give audio/nspaudio, and latex and ltx both give
            // application/x-latex.
            case la:
                mimeType = "audio/nspaudio";
                break;
            case lam:
                mimeType = "audio/x-liveaudio";
                break;
            case latex:
                mimeType = "application/x-latex";
                break;
            case lha:
                mimeType = "application/octet-stream";
                break;
            case lhx:
                mimeType = "application/octet-stream";
                break;
            case lma:
                mimeType = "audio/nspaudio";
                break;
            // text/plain is assigned by six constants: log, lst, mar, sdml, text and txt.
            case log:
                mimeType = "text/plain";
                break;
            case lst:
                mimeType = "text/plain";
                break;
            case lsx:
                mimeType = "text/x-la-asf";
                break;
            case ltx:
                mimeType = "application/x-latex";
                break;
            case lzh:
                mimeType = "application/octet-stream";
                break;
            case lzx:
                mimeType = "application/octet-stream";
                break;
            // video/mpeg is assigned by seven constants: m1v, m2v, mp2, mpa, mpe, mpeg and mpg.
            // audio/mpeg goes only to m2a, mp3 and mpga. For example, the mp2 constant yields
            // video/mpeg while m2a yields audio/mpeg.
            case m1v:
                mimeType = "video/mpeg";
                break;
            case m2a:
                mimeType = "audio/mpeg";
                break;
            case m2v:
                mimeType = "video/mpeg";
                break;
            case m3u:
                mimeType = "audio/x-mpequrl";
                break;
            case man:
                mimeType = "application/x-troff-man";
                break;
            case map:
                mimeType = "application/x-navimap";
                break;
            case mar:
                mimeType = "text/plain";
                break;
            case mbd:
                mimeType = "application/mbedlet";
                break;
            case mcd:
                mimeType = "application/mcad";
                break;
            case mcf:
                mimeType = "image/vasa";
                break;
            case mid:
                mimeType = "audio/midi";
                break;
            case midi:
                mimeType = "audio/midi";
                break;
            case mif:
                mimeType = "application/x-mif";
                break;
            case mime:
                mimeType = "message/rfc822";
                break;
            case mjf:
                mimeType = "audio/x-vnd.audioexplosion.mjuicemediafile";
                break;
            case mjpg:
                mimeType = "video/x-motion-jpeg";
                break;
            // mm and mme share application/base64.
            case mm:
                mimeType = "application/base64";
                break;
            case mme:
                mimeType = "application/base64";
                break;
            case mod:
                mimeType = "audio/mod";
                break;
            // moov, mov and the later qt case return video/quicktime. qtc returns video/x-qtc, and
            // qif, qti and qtif return image/x-quicktime, so the QuickTime constants produce three
            // distinct strings.
            case moov:
                mimeType = "video/quicktime";
                break;
            case mov:
                mimeType = "video/quicktime";
                break;
            // movie and mv share video/x-sgi-movie.
            case movie:
                mimeType = "video/x-sgi-movie";
                break;
            case mp2:
                mimeType = "video/mpeg";
                break;
            case mp3:
                mimeType = "audio/mpeg";
                break;
            case mpa:
                mimeType = "video/mpeg";
                break;
            // mpc, mpt, mpv and mpx return application/x-project, but mpp returns
            // application/vnd.ms-project. mpp's result therefore differs from its alphabetical
            // neighbours.
            case mpc:
                mimeType = "application/x-project";
                break;
            case mpe:
                mimeType = "video/mpeg";
                break;
            case mpeg:
                mimeType = "video/mpeg";
                break;
            case mpg:
                mimeType = "video/mpeg";
                break;
            case mpga:
                mimeType = "audio/mpeg";
                break;
            case mpp:
                mimeType = "application/vnd.ms-project";
                break;
            case mpt:
                mimeType = "application/x-project";
                break;
            case mpv:
                mimeType = "application/x-project";
                break;
            case mpx:
                mimeType = "application/x-project";
                break;
            case mrc:
                mimeType = "application/marc";
                break;
            case ms:
                mimeType = "application/x-troff-ms";
                break;
            case mv:
                mimeType = "video/x-sgi-movie";
                break;
            case my:
                mimeType = "audio/make";
                break;
            case mzz:
                mimeType = "application/x-vnd.audioexplosion.mzz";
                break;
            // nap and naplps give image/naplps, and nif and niff give image/x-niff.
            case nap:
                mimeType = "image/naplps";
                break;
            case naplps:
                mimeType = "image/naplps";
                break;
            case nc:
                mimeType = "application/x-netcdf";
                break;
            case ncm:
                mimeType = "application/vnd.nokia.configuration-message";
                break;
            case nif:
                mimeType = "image/x-niff";
                break;
            case niff:
                mimeType = "image/x-niff";
                break;
            case nix:
                mimeType = "application/x-mix-transfer";
                break;
            case nsc:
                mimeType = "application/x-conference";
                break;
            case nvd:
                mimeType = "application/x-navidoc";
                break;
            case o:
                mimeType = "application/octet-stream";
                break;
            case oda:
                mimeType = "application/oda";
                break;
            // The p10 through p7s cases each assign their own string, except p7c and p7m, which
            // share application/pkcs7-mime. p7a and p7s differ: one has the x- prefix and the
            // other does not.
            case p10:
                mimeType = "application/pkcs10";
                break;
            case p12:
                mimeType = "application/pkcs-12";
                break;
            case p7a:
                mimeType = "application/x-pkcs7-signature";
                break;
            case p7c:
                mimeType = "application/pkcs7-mime";
                break;
            case p7m:
                mimeType = "application/pkcs7-mime";
                break;
            case p7r:
                mimeType = "application/x-pkcs7-certreqresp";
                break;
            case p7s:
                mimeType = "application/pkcs7-signature";
                break;
            // part shares application/pro_eng with prt further down.
            case part:
                mimeType = "application/pro_eng";
                break;
            case pbm:
                mimeType = "image/x-portable-bitmap";
                break;
            case pcl:
                mimeType = "application/x-pcl";
                break;
            // pct gives image/x-pict, while pic and pict give image/pict, so these three constants
            // produce two different strings.
            case pct:
                mimeType = "image/x-pict";
                break;
            case pcx:
                mimeType = "image/x-pcx";
                break;
            case pdb:
                mimeType = "chemical/x-pdb";
                break;
            case pdf:
                mimeType = "application/pdf";
                break;
            case pfunk:
                mimeType = "audio/make";
                break;
            case pgm:
                mimeType = "image/x-portable-graymap";
                break;
            case pic:
                mimeType = "image/pict";
                break;
            case pict:
                mimeType = "image/pict";
                break;
            case pkg:
                mimeType = "application/x-newton-compatible-pkg";
                break;
            case pko:
                mimeType = "application/vnd.ms-pki.pko";
                break;
            case plx:
                mimeType = "application/x-pixclscript";
                break;
            // pm is its own constant and is not grouped with pm4 and pm5, which share
            // application/x-pagemaker.
            case pm:
                mimeType = "text/x-script.perl-module";
                break;
            case pm4:
                mimeType = "application/x-pagemaker";
                break;
            case pm5:
                mimeType = "application/x-pagemaker";
                break;
            case png:
                mimeType = "image/png";
                break;
            case pnm:
                mimeType = "image/x-portable-anymap";
                break;
            // pot, pps, ppt and ppz return application/mspowerpoint, while ppa and pwz return
            // application/vnd.ms-powerpoint. These six constants therefore split across two
            // unequal strings.
            case pot:
                mimeType = "application/mspowerpoint";
                break;
            case pov:
                mimeType = "model/x-pov";
                break;
            case ppa:
                mimeType = "application/vnd.ms-powerpoint";
                break;
            case ppm:
                mimeType = "image/x-portable-pixmap";
                break;
            case pps:
                mimeType = "application/mspowerpoint";
                break;
            case ppt:
                mimeType = "application/mspowerpoint";
                break;
            case ppz:
                mimeType = "application/mspowerpoint";
                break;
            case pre:
                mimeType = "application/x-freelance";
                break;
            case prt:
                mimeType = "application/pro_eng";
                break;
            // ps shares application/postscript with eps.
            case ps:
                mimeType = "application/postscript";
                break;
            case psd:
                mimeType = "application/octet-stream";
                break;
            case pvu:
                mimeType = "paleovu/x-pv";
                break;
            case pwz:
                mimeType = "application/vnd.ms-powerpoint";
                break;
            case py:
                mimeType = "text/x-script.phyton";
                break;
            case pyc:
                mimeType = "applicaiton/x-bytecode.python";
                break;
            case qcp:
                mimeType = "audio/vnd.qcelp";
                break;
            case qd3:
                mimeType = "x-world/x-3dmf";
                break;
            case qd3d:
                mimeType = "x-world/x-3dmf";
                break;
            case qif:
                mimeType = "image/x-quicktime";
                break;
            case qt:
                mimeType = "video/quicktime";
                break;
            case qtc:
                mimeType = "video/x-qtc";
                break;
            case qti:
                mimeType = "image/x-quicktime";
                break;
            case qtif:
                mimeType = "image/x-quicktime";
                break;
            // ra gives audio/x-realaudio. ram, rm and rmm give audio/x-pn-realaudio, and rmp and
            // rpm give audio/x-pn-realaudio-plugin.
            case ra:
                mimeType = "audio/x-realaudio";
                break;
            case ram:
                mimeType = "audio/x-pn-realaudio";
                break;
            // ras and rast both return image/cmu-raster.
            case ras:
                mimeType = "image/cmu-raster";
                break;
            case rast:
                mimeType = "image/cmu-raster";
                break;
            case rf:
                mimeType = "image/vnd.rn-realflash";
                break;
            case rgb:
                mimeType = "image/x-rgb";
                break;
            case rm:
                mimeType = "audio/x-pn-realaudio";
                break;
            case rmi:
                mimeType = "audio/mid";
                break;
            case rmm:
                mimeType = "audio/x-pn-realaudio";
                break;
            case rmp:
                mimeType = "audio/x-pn-realaudio-plugin";
                break;
            case rng:
                mimeType = "application/ringing-tones";
                break;
            case rnx:
                mimeType = "application/vnd.rn-realplayer";
                break;
            case roff:
                mimeType = "application/x-troff";
                break;
            case rp:
                mimeType = "image/vnd.rn-realpix";
                break;
            case rpm:
                mimeType = "audio/x-pn-realaudio-plugin";
                break;
            // rt, rtf and rtx all produce text/richtext.
            case rt:
                mimeType = "text/richtext";
                break;
            case rtf:
                mimeType = "text/richtext";
                break;
            case rtx:
                mimeType = "text/richtext";
                break;
            case rv:
                mimeType = "video/vnd.rn-realvideo";
                break;
            case s:
                mimeType = "text/x-asm";
                break;
            case s3m:
                mimeType = "audio/s3m";
                break;
            case saveme:
                mimeType = "application/octet-stream";
                break;
            case sbk:
                mimeType = "application/x-tbook";
                break;
            case scm:
                mimeType = "video/x-scm";
                break;
            case sdml:
                mimeType = "text/plain";
                break;
            case sdp:
                mimeType = "application/sdp";
                break;
            case sdr:
                mimeType = "application/sounder";
                break;
            case sea:
                mimeType = "application/sea";
                break;
            case set:
                mimeType = "application/set";
                break;
            case sid:
                mimeType = "audio/x-psid";
                break;
            case sit:
                mimeType = "application/x-sit";
                break;
            // skd, skm, skp and skt share application/x-koan.
            case skd:
                mimeType = "application/x-koan";
                break;
            case skm:
                mimeType = "application/x-koan";
                break;
            case skp:
                mimeType = "application/x-koan";
                break;
            case skt:
                mimeType = "application/x-koan";
                break;
            case sl:
                mimeType = "application/x-seelogo";
                break;
            // smi and smil both return application/smil. snd, below, shares audio/basic with au
            // near the top.
            case smi:
                mimeType = "application/smil";
                break;
            case smil:
                mimeType = "application/smil";
                break;
            case snd:
                mimeType = "audio/basic";
                break;
            case sol:
                mimeType = "application/solids";
                break;
            case spl:
                mimeType = "application/futuresplash";
                break;
            // spr and sprite share application/x-sprite. src shares application/x-wais-source with
            // wsrc near the end.
            case spr:
                mimeType = "application/x-sprite";
                break;
            case sprite:
                mimeType = "application/x-sprite";
                break;
            case src:
                mimeType = "application/x-wais-source";
                break;
            case ssm:
                mimeType = "application/streamingmedia";
                break;
            case sst:
                mimeType = "application/vnd.ms-pki.certstore";
                break;
            // step and stp both give application/step.
            case step:
                mimeType = "application/step";
                break;
            case stl:
                mimeType = "application/sla";
                break;
            case stp:
                mimeType = "application/step";
                break;
            case sv4cpio:
                mimeType = "application/x-sv4cpio";
                break;
            case sv4crc:
                mimeType = "application/x-sv4crc";
                break;
            case svf:
                mimeType = "image/x-dwg";
                break;
            case swf:
                mimeType = "application/x-shockwave-flash";
                break;
            // t, tr and roff return application/x-troff. man and ms get their own troff strings,
            // so only these three constants share the plain one.
            case t:
                mimeType = "application/x-troff";
                break;
            case talk:
                mimeType = "text/x-speech";
                break;
            case tar:
                mimeType = "application/x-tar";
                break;
            case tbk:
                mimeType = "application/toolbook";
                break;
            case tex:
                mimeType = "application/x-tex";
                break;
            // texi and texinfo share application/x-texinfo, while tex gives application/x-tex.
            case texi:
                mimeType = "application/x-texinfo";
                break;
            case texinfo:
                mimeType = "application/x-texinfo";
                break;
            case text:
                mimeType = "text/plain";
                break;
            // tgz, z and zip all return application/x-compressed. gz and gzip return a different
            // string.
            case tgz:
                mimeType = "application/x-compressed";
                break;
            // tif and tiff both give image/tiff.
            case tif:
                mimeType = "image/tiff";
                break;
            case tiff:
                mimeType = "image/tiff";
                break;
            case tr:
                mimeType = "application/x-troff";
                break;
            case tsi:
                mimeType = "audio/tsp-audio";
                break;
            case tsp:
                mimeType = "audio/tsplayer";
                break;
            case tsv:
                mimeType = "text/tab-separated-values";
                break;
            case turbot:
                mimeType = "image/florian";
                break;
            case txt:
                mimeType = "text/plain";
                break;
            case uil:
                mimeType = "text/x-uil";
                break;
            // uni, unis, uri and uris all give text/uri-list.
            case uni:
                mimeType = "text/uri-list";
                break;
            case unis:
                mimeType = "text/uri-list";
                break;
            case unv:
                mimeType = "application/i-deas";
                break;
            case uri:
                mimeType = "text/uri-list";
                break;
            case uris:
                mimeType = "text/uri-list";
                break;
            case ustar:
                mimeType = "application/x-ustar";
                break;
            // uu and uue share text/x-uuencode. viv and vivo, below, share video/vivo.
            case uu:
                mimeType = "text/x-uuencode";
                break;
            case uue:
                mimeType = "text/x-uuencode";
                break;
            case vcd:
                mimeType = "application/x-cdlink";
                break;
            case vcs:
                mimeType = "text/x-vcalendar";
                break;
            case vda:
                mimeType = "application/vda";
                break;
            case vdo:
                mimeType = "video/vdo";
                break;
            case vew:
                mimeType = "application/groupwise";
                break;
            case viv:
                mimeType = "video/vivo";
                break;
            case vivo:
                mimeType = "video/vivo";
                break;
            case vmd:
                mimeType = "application/vocaltec-media-desc";
                break;
            case vmf:
                mimeType = "application/vocaltec-media-file";
                break;
            case voc:
                mimeType = "audio/voc";
                break;
            case vos:
                mimeType = "video/vosaic";
                break;
            case vox:
                mimeType = "audio/voxware";
                break;
            // vqe and vql share audio/x-twinvq-plugin, while vqf between them gives
            // audio/x-twinvq.
            case vqe:
                mimeType = "audio/x-twinvq-plugin";
                break;
            case vqf:
                mimeType = "audio/x-twinvq";
                break;
            case vql:
                mimeType = "audio/x-twinvq-plugin";
                break;
            case vrml:
                mimeType = "application/x-vrml";
                break;
            case vrt:
                mimeType = "x-world/x-vrt";
                break;
            // vsd, vst and vsw all return application/x-visio.
            case vsd:
                mimeType = "application/x-visio";
                break;
            case vst:
                mimeType = "application/x-visio";
                break;
            case vsw:
                mimeType = "application/x-visio";
                break;
            // w60 and w61 each get their own string. wp, wp5, wp6 and wpd, further down, share the
            // plain application/wordperfect.
            case w60:
                mimeType = "application/wordperfect6.0";
                break;
            case w61:
                mimeType = "application/wordperfect6.1";
                break;
            case w6w:
                mimeType = "application/msword";
                break;
            case wav:
                mimeType = "audio/wav";
                break;
            case wb1:
                mimeType = "application/x-qpro";
                break;
            case wbmp:
                mimeType = "image/vnd.wap.wbmp";
                break;
            case web:
                mimeType = "application/vnd.xara";
                break;
            case wiz:
                mimeType = "application/msword";
                break;
            case wk1:
                mimeType = "application/x-123";
                break;
            case wmf:
                mimeType = "windows/metafile";
                break;
            case wml:
                mimeType = "text/vnd.wap.wml";
                break;
            case wmlc:
                mimeType = "application/vnd.wap.wmlc";
                break;
            case wmls:
                mimeType = "text/vnd.wap.wmlscript";
                break;
            case wmlsc:
                mimeType = "application/vnd.wap.wmlscriptc";
                break;
            case word:
                mimeType = "application/msword";
                break;
            case wp:
                mimeType = "application/wordperfect";
                break;
            case wp5:
                mimeType = "application/wordperfect";
                break;
            case wp6:
                mimeType = "application/wordperfect";
                break;
            case wpd:
                mimeType = "application/wordperfect";
                break;
            case wq1:
                mimeType = "application/x-lotus";
                break;
            case wri:
                mimeType = "application/mswrite";
                break;
            case wrl:
                mimeType = "application/x-world";
                break;
            case wrz:
                mimeType = "model/vrml";
                break;
            case wsc:
                mimeType = "text/scriplet";
                break;
            case wsrc:
                mimeType = "application/x-wais-source";
                break;
            case wtk:
                mimeType = "application/x-wintalk";
                break;
            case xbm:
                mimeType = "image/xbm";
                break;
            case xdr:
                mimeType = "video/x-amt-demorun";
                break;
            case xgz:
                mimeType = "xgl/drawing";
                break;
            case xif:
                mimeType = "image/vnd.xiff";
                break;
            // application/excel is assigned by twelve constants, xl through xlw. A change to the
            // Excel type must be repeated in every one of these cases.
            case xl:
                mimeType = "application/excel";
                break;
            case xla:
                mimeType = "application/excel";
                break;
            case xlb:
                mimeType = "application/excel";
                break;
            case xlc:
                mimeType = "application/excel";
                break;
            case xld:
                mimeType = "application/excel";
                break;
            case xlk:
                mimeType = "application/excel";
                break;
            case xll:
                mimeType = "application/excel";
                break;
            case xlm:
                mimeType = "application/excel";
                break;
            case xls:
                mimeType = "application/excel";
                break;
            case xlt:
                mimeType = "application/excel";
                break;
            case xlv:
                mimeType = "application/excel";
                break;
            case xlw:
                mimeType = "application/excel";
                break;
            case xm:
                mimeType = "audio/xm";
                break;
            case xml:
                mimeType = "application/xml";
                break;
            case xmz:
                mimeType = "xgl/movie";
                break;
            case xpix:
                mimeType = "application/x-vnd.ls-xpix";
                break;
            case xpm:
                mimeType = "image/xpm";
                break;
            case xsr:
                mimeType = "video/x-amt-showrun";
                break;
            case xwd:
                mimeType = "image/x-xwd";
                break;
            // xyz shares chemical/x-pdb with pdb.
            case xyz:
                mimeType = "chemical/x-pdb";
                break;
            case z:
                mimeType = "application/x-compressed";
                break;
            case zip:
                mimeType = "application/x-compressed";
                break;
            case zoo:
                mimeType = "application/octet-stream";
                break;
            // Runs for every enum constant without its own case, including any constant added to
            // the enum without a matching case here. Such a constant then yields
            // application/octet-stream, the same string as the twelve explicit octet-stream cases.
            default:
                mimeType = "application/octet-stream";
                break;
        }
        // Returns one of the literals assigned above. Java interns string literals, so every call
        // for a given constant returns the same String object.
        return mimeType;
    }
}
