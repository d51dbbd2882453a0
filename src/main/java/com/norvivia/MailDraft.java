package com.norvivia;

/**
 * Subject and content start empty. Recipient stays null until assigned.
 */
final class MailDraft {
	String recipient;
	String subject;
	String content;

	MailDraft() {
		subject = "";
		content = "";
	}
}
