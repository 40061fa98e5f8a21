/*
 * Builds and sends one multipart HTML message over SMTP with JavaMail. It logs in as user with
 * password and sends from user's address under fromName. Any failure is printed and turned into
 * false, whether a malformed address, a rejected login or an unreadable attachment. True means
 * Transport.send returned. The send blocks on the network, so it cannot run on Android's main
 * thread.
 */
package com.telrara.CommonUtilities;

import java.io.File;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Sends one HTML mail over SMTP. The server is a setting: the system properties mail.smtp.host
 * and mail.smtp.port (and mail.smtp.auth, mail.smtp.starttls.enable) that JavaMail reads.
 */
public class Mailer {

    public static boolean sendMail(final String user, final String password, String[] to, String[] cc, String[] bcc,
                                   String subject, String htmlBody, String attachmentPath, String attachmentName,
                                   String fromName) {
        try {
            Properties props = new Properties();
            // Works on a copy taken at each call, so the session sees the system properties as
            // they are now, and nothing set on props changes them.
            props.putAll(System.getProperties());
            // Session.getInstance makes a new session on every call rather than sharing the
            // default one; the authenticator supplies the credentials when authentication is
            // required.
            Session session = Session.getInstance(props, new Authenticator() {
                @Override
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication(user, password);
                }
            });
            MimeMessage message = new MimeMessage(session);
            message.setFrom(new InternetAddress(user, fromName));
            // A recipient array with no entries adds no recipients; a null array throws, and the
            // method returns false.
            for (String address : to) {
                message.addRecipient(Message.RecipientType.TO, new InternetAddress(address));
            }
            for (String address : cc) {
                message.addRecipient(Message.RecipientType.CC, new InternetAddress(address));
            }
            for (String address : bcc) {
                message.addRecipient(Message.RecipientType.BCC, new InternetAddress(address));
            }
            message.setSubject(subject);
            MimeMultipart content = new MimeMultipart();
            MimeBodyPart body = new MimeBodyPart();
            // The HTML goes first as its own part, declared UTF-8 so non-ASCII text survives.
            body.setContent(htmlBody, "text/html; charset=utf-8");
            content.addBodyPart(body);
            // A null or empty path sends the body alone; otherwise the file is read only during
            // sending, so it must still exist when send runs.
            if (attachmentPath != null && !attachmentPath.isEmpty()) {
                MimeBodyPart attachment = new MimeBodyPart();
                attachment.setDataHandler(new DataHandler(new FileDataSource(new File(attachmentPath))));
                // Recipients see attachmentName, not the name of the file on disk.
                attachment.setFileName(attachmentName);
                content.addBodyPart(attachment);
            }
            message.setContent(content);
            Transport.send(message);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
