/*
 * Holds thirteen independent string slots, value1 through value13, each with a plain getter and
 * setter and no link to the others. Nothing here checks or converts the values, and each slot is
 * null until its setter is called.
 */
package com.quavalia.bulter.system.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime computes one from the class
 * shape; adding or removing a slot changes it and stops older serialized copies from being read
 * back.
 */
public final class InfoBean implements Serializable {

    /**
     * This class gives the slots no fixed meaning; what each holds depends on the code that fills
     * the bean.
     */
    private String value1;

    private String value2;

    private String value3;

    private String value4;

    private String value5;

    private String value6;

    private String value7;

    private String value8;

    private String value9;

    private String value10;

    private String value11;

    private String value12;

    private String value13;

    /**
     * The accessors run from value13 downward, with value1 and value10 placed in between; their
     * order in the file has no effect.
     */
    public final String getValue13() {
        return this.value13;
    }

    public final void setValue13(final String value13) {
        this.value13 = value13;
    }

    public final String getValue12() {
        return this.value12;
    }

    public final void setValue12(final String value12) {
        this.value12 = value12;
    }

    public final String getValue11() {
        return this.value11;
    }

    public final void setValue11(final String value11) {
        this.value11 = value11;
    }

    public final String getValue1() {
        return this.value1;
    }

    public final void setValue1(final String value1) {
        this.value1 = value1;
    }

    public final String getValue10() {
        return this.value10;
    }

    public final void setValue10(final String value10) {
        this.value10 = value10;
    }

    public final String getValue9() {
        return this.value9;
    }

    public final void setValue9(final String value9) {
        this.value9 = value9;
    }

    public final String getValue8() {
        return this.value8;
    }

    public final void setValue8(final String value8) {
        this.value8 = value8;
    }

    public final String getValue7() {
        return this.value7;
    }

    public final void setValue7(final String value7) {
        this.value7 = value7;
    }

    public final String getValue6() {
        return this.value6;
    }

    public final void setValue6(final String value6) {
        this.value6 = value6;
    }

    public final String getValue5() {
        return this.value5;
    }

    public final void setValue5(final String value5) {
        this.value5 = value5;
    }

    public final String getValue4() {
        return this.value4;
    }

    public final void setValue4(final String value4) {
        this.value4 = value4;
    }

    public final String getValue3() {
        return this.value3;
    }

    public final void setValue3(final String value3) {
        this.value3 = value3;
    }

    public final String getValue2() {
        return this.value2;
    }

    public final void setValue2(final String value2) {
        this.value2 = value2;
    }
}
