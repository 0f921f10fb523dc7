/*
 * Bundles change flags for the avatar, name, gender and completed state, plus a gender value, so
 * one event can report several profile edits at once. The no-argument constructor leaves every
 * flag false and gender at 0; the one-argument form sets only the avatar flag.
 */
package com.talrolio.owner.user.eventbus;

public class MineChangedEvent {

    private boolean isAvatarChanged;

    private boolean isNameChanged;

    private boolean isGenderChanged;

    private boolean isCompletedChanged;

    /**
     * An integer gender value that goes with isGenderChanged; this class gives its numbers no
     * meaning.
     */
    private int gender;

    public MineChangedEvent(){
    }

    public MineChangedEvent(boolean isAvatarChanged) {
        this.isAvatarChanged = isAvatarChanged;
    }

    public boolean isAvatarChanged() {
        return isAvatarChanged;
    }

    public void setIsAvatarChanged(boolean isAvatarChanged) {
        this.isAvatarChanged = isAvatarChanged;
    }

    public boolean isNameChanged() {
        return isNameChanged;
    }

    public void setIsNameChanged(boolean isNameChanged) {
        this.isNameChanged = isNameChanged;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public boolean isGenderChanged() {
        return isGenderChanged;
    }

    public void setGenderChanged(boolean genderChanged) {
        isGenderChanged = genderChanged;
    }

    public boolean isCompletedChanged() {
        return isCompletedChanged;
    }

    public void setIsCompletedChanged(boolean isCompletedChanged) {
        this.isCompletedChanged = isCompletedChanged;
    }
}
