/*
 * Serializable holder for four independent string slots, each with a plain getter and setter.
 * Nothing links the slots: setting one never touches another, every slot reads back as null until
 * it is set, and the meaning of each slot is decided by the code that fills and reads it.
 */
package com.quavalia.bulter.tally.bean;

import java.io.Serializable;

/**
 * 通用存放字符串的bean
 */
public final class GenericStringBean implements Serializable {

    private String firstValue;
    private String secondValue;
    private String thirdValue;
    private String fourthValue;

    public final String getFirstValue() {
        return firstValue;
    }

    public final void setFirstValue(String firstValue) {
        this.firstValue = firstValue;
    }

    public final String getSecondValue() {
        return secondValue;
    }

    public final void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }

    public final String getThirdValue() {
        return thirdValue;
    }

    public final void setThirdValue(String thirdValue) {
        this.thirdValue = thirdValue;
    }

    public final String getFourthValue() {
        return fourthValue;
    }

    public final void setFourthValue(String fourthValue) {
        this.fourthValue = fourthValue;
    }

}
