package com.valsarix.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

public class SMTPTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private GreenMail greenMail;

	@Before
	public void startMailServer() {
		greenMail = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		greenMail.start();
	}

	@After
	public void stopMailServer() {
		greenMail.stop();
	}

	/**
	 * Two comma-separated recipients are set, so a successful send leaves one copy per address.
	 */
	private SMTP newMessage(boolean useMultipart, String subject) {
		SMTP smtp = new SMTP("127.0.0.1", "localhost", useMultipart);
		smtp.setFromAddress("sender@example.com");
		smtp.setToAddress("one@example.com,two@example.com");
		smtp.setSubject(subject);
		return smtp;
	}

	/**
	 * Filters by the receiving user's address and accepts every message held for that user.
	 */
	private MimeMessage[] receivedBy(String address) {
		return greenMail.findReceivedMessages(user -> address.equals(user.getEmail()), message -> true)
				.toArray(MimeMessage[]::new);
	}

	@Test
	public void plainMessageReachesEveryAddress() throws Exception {
		SMTP smtp = newMessage(false, "Plain hello");
		smtp.setMessageBody("Just the body.");

		assertTrue(smtp.doit());
		// Waits up to 5000 ms for two messages, one for each recipient.
		assertTrue(greenMail.waitForIncomingEmail(5000, 2));
		for (String to : new String[] { "one@example.com", "two@example.com" }) {
			MimeMessage[] received = receivedBy(to);
			assertEquals(1, received.length);
			assertEquals("Plain hello", received[0].getSubject());
			assertEquals("sender@example.com", ((InternetAddress) received[0].getFrom()[0]).getAddress());
			assertEquals("Just the body.", GreenMailUtil.getBody(received[0]).trim());
		}
	}

	@Test
	public void multipartMessageCarriesTextAndBinaryAttachments() throws Exception {
		File text = tmp.newFile("notes.txt");
		Files.writeString(text.toPath(), "some notes");
		// The 300 bytes run through every byte value from 0 to 255 and then wrap, so the exact
		// round trip shows that no byte value is altered in transit.
		byte[] data = new byte[300];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) i;
		}
		File binary = tmp.newFile("data.bin");
		Files.write(binary.toPath(), data);

		SMTP smtp = newMessage(true, "With files");
		smtp.appendMessageBody("Two files attached.");
		smtp.addAttachmentFile(text.getPath(), "text/plain");
		smtp.addAttachmentFile(binary.getPath(), "application/octet-stream");

		assertTrue(smtp.doit());
		assertTrue(greenMail.waitForIncomingEmail(5000, 2));
		MimeMessage received = receivedBy("one@example.com")[0];
		assertEquals("With files", received.getSubject());
		MimeMultipart parts = (MimeMultipart) received.getContent();
		// Part 0 holds the body text. The attachments follow in the order they were added, each
		// named after its file.
		assertEquals("Two files attached.", ((String) parts.getBodyPart(0).getContent()).trim());
		assertEquals("notes.txt", parts.getBodyPart(1).getFileName());
		assertEquals("some notes", ((String) parts.getBodyPart(1).getContent()).trim());
		MimeBodyPart binaryPart = (MimeBodyPart) parts.getBodyPart(2);
		assertEquals("data.bin", binaryPart.getFileName());
		assertArrayEquals(data, binaryPart.getInputStream().readAllBytes());
	}

	@Test
	public void reportsRejectedMessageAndRefusedConnection() throws Exception {
		// no address in the list: the server refuses the DATA command
		SMTP smtp = newMessage(false, "Rejected");
		smtp.setToAddress(",");
		smtp.setMessageBody("never sent");
		assertFalse(smtp.doit());

		// With the server stopped, the next doit has nothing to connect to and must report false.
		greenMail.stop();
		smtp = newMessage(false, "No server");
		smtp.setMessageBody("never sent");
		assertFalse(smtp.doit());
	}

	@Test
	public void refusesMessageWithoutSubjectAndAttachmentWithoutMultipart() throws Exception {
		SMTP smtp = newMessage(false, "");
		smtp.setMessageBody("never sent");
		assertFalse(smtp.doit());
		// A missing subject makes doit return false, and nothing is delivered.
		assertEquals(0, greenMail.getReceivedMessages().length);

		try {
			// The sender was built with multipart off, so adding a file must throw IOException.
			smtp.addAttachmentFile(tmp.newFile("a.txt").getPath(), "text/plain");
			fail("attachment accepted without multipart");
		} catch (IOException expected) {
		}
	}
}
