package com.telrinix.jiancai.events;

/**
 * Posted when a super member payment ends, with whether it succeeded.
 */
public class UpdateSuperPayEven {
    boolean paySucess;

    public UpdateSuperPayEven(boolean paySucess) {
        this.paySucess = paySucess;
    }

    public boolean isPaySucess() {
        return paySucess;
    }
}
