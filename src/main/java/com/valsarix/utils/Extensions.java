/*
 * Maps file-extension strings onto enum constants, with unknown as the catch-all, so callers can
 * switch on a constant instead of comparing strings.
 */
package com.valsarix.utils;

/**
 * The file extensions that ExtToMimeTypeRelationship knows a MIME type for.
 */
public enum Extensions {
    /**
     * Each constant name is the exact lowercase extension text that toExtension matches, so a new
     * extension is added as a constant with that spelling; extensions that are not legal Java
     * identifiers cannot be listed.
     */
    aif, aifc, aiff, arc, arj, art, asx, au, avi, avs, bin, bm, bmp, boz,
    bsh, bz, bz2, dif, dir, dl, doc, dot, drw, dump, dv, dvi, dwf, dwg, dxf,
    dxr, eps, fif, fli, flo, fpx, frl, funk, gif, gl, gsd, gsm, gtar, gz,
    gzip, hdf, help, hgl, hlp, hpg, hpgl, hqx, hta, ico, ief, iefs, iges,
    igs, ima, imap, inf, ins, ip, isu, it, iv, ivy, jam, jfif, jpe, jpeg,
    jpg, jps, jut, kar, la, lam, latex, lha, lhx, lma, log, lst, lsx, ltx,
    lzh, lzx, m1v, m2a, m2v, m3u, man, map, mar, mbd, mcd, mcf, mid, midi,
    mif, mime, mjf, mjpg, mm, mme, mod, moov, mov, movie, mp2, mp3, mpa,
    mpc, mpe, mpeg, mpg, mpga, mpp, mpt, mpv, mpx, mrc, ms, mv, my, mzz,
    nap, naplps, nc, ncm, nif, niff, nix, nsc, nvd, o, oda, p10, p12, p7a,
    p7c, p7m, p7r, p7s, part, pbm, pcl, pct, pcx, pdb, pdf, pfunk, pgm, pic,
    pict, pkg, pko, plx, pm, pm4, pm5, png, pnm, pot, pov, ppa, ppm, pps,
    ppt, ppz, pre, prt, ps, psd, pvu, pwz, py, pyc, qcp, qd3, qd3d, qif, qt,
    qtc, qti, qtif, ra, ram, ras, rast, rf, rgb, rm, rmi, rmm, rmp, rng,
    rnx, roff, rp, rpm, rt, rtf, rtx, rv, s, s3m, saveme, sbk, scm, sdml,
    sdp, sdr, sea, set, sid, sit, skd, skm, skp, skt, sl, smi, smil, snd,
    sol, spl, spr, sprite, src, ssm, sst, step, stl, stp, sv4cpio, sv4crc,
    svf, swf, t, talk, tar, tbk, tex, texi, texinfo, text, tgz, tif, tiff,
    tr, tsi, tsp, tsv, turbot, txt, uil, uni, unis, unv, uri, uris, ustar,
    uu, uue, vcd, vcs, vda, vdo, vew, viv, vivo, vmd, vmf, voc, vos, vox,
    vqe, vqf, vql, vrml, vrt, vsd, vst, vsw, w60, w61, w6w, wav, wb1, wbmp,
    web, wiz, wk1, wmf, wml, wmlc, wmls, wmlsc, word, wp, wp5, wp6, wpd,
    wq1, wri, wrl, wrz, wsc, wsrc, wtk, xbm, xdr, xgz, xif, xl, xla, xlb,
    xlc, xld, xlk, xll, xlm, xls, xlt, xlv, xlw, xm, xml, xmz, xpix, xpm,
    xsr, xwd, xyz, z, zip, zoo,
    /**
     * Fallback for any text with no matching constant; valueOf("unknown") also lands here.
     */
    unknown;

    public static Extensions toExtension(String ext) {
        try {
            // valueOf is case-sensitive and throws on unmatched or null input, which the catch
            // turns into unknown: "pdf" gives pdf, while "PDF" or null give unknown.
            return valueOf(ext);
        } catch (Exception exc) {
            return unknown;
        }
    }
}
