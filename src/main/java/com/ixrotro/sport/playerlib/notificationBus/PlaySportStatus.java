/*
 * Holds one boolean that reports whether sport playback is on, read and written through a getter
 * and setter.
 */
package com.ixrotro.sport.playerlib.notificationBus;

public class PlaySportStatus {
    private boolean playSportStatus;

    public boolean isPlaySportStatus() {
        return playSportStatus;
    }

    public void setPlaySportStatus(boolean playSportStatus) {
        this.playSportStatus = playSportStatus;
    }
}
