/*
 * Holds one points record as three strings: the date, the amount and the reason.
 */
package com.quavalia.bulter.system.bean;

public final class IntegralBean {
    private String dateIntegral;

    private String singleIntegral;

    private String reasonIntegral;

    public final String getDateIntegral() {
        return this.dateIntegral;
    }

    public final void setDateIntegral(final String dateIntegral) {
        this.dateIntegral = dateIntegral;
    }

    public final String getReasonIntegral() {
        return this.reasonIntegral;
    }

    public final void setReasonIntegral(final String reasonIntegral) {
        this.reasonIntegral = reasonIntegral;
    }

    public final String getSingleIntegral() {
        return this.singleIntegral;
    }

    public final void setSingleIntegral(final String singleIntegral) {
        this.singleIntegral = singleIntegral;
    }

    @Override
    public final String toString() {
        // Prints the three fields in declaration order, each in quotes, with unset ones shown as
        // 'null'.
        return "IntegralBean{" + "dateIntegral='" + this.dateIntegral + '\'' + ", singleIntegral='" + this.singleIntegral
                + '\'' + ", reasonIntegral='" + this.reasonIntegral + '\'' + '}';
    }
}
