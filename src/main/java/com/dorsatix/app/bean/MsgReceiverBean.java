/*
 * Carries three String fields of a received message (jump URL, picture and type) with a plain
 * getter and setter for each. All are null until set, so callers must check for null before use.
 */
package com.dorsatix.app.bean;

public class MsgReceiverBean {

    private String messageJumpurl;
    private String messagePicture;
    private String messageType;

    public String getMessageJumpurl() {
        return messageJumpurl;
    }

    public void setMessageJumpurl(String messageJumpurl) {
        this.messageJumpurl = messageJumpurl;
    }

    public String getMessagePicture() {
        return messagePicture;
    }

    public void setMessagePicture(String messagePicture) {
        this.messagePicture = messagePicture;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}
