/*
 * Event carrying a single success flag. The setter returns the event itself, so calls can be
 * chained.
 */
package com.belnofen.yan.dnine.entity.event;

public class AddBookSuccessEvent {
    private boolean isSuccess;

    public AddBookSuccessEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public AddBookSuccessEvent setSuccess(boolean success) {
        isSuccess = success;
        return this;
    }
}
