/*
 * Holds the version details that checkUpdate reads from the server, all as strings, and reports
 * the installed app's version name from the package manager.
 */
package com.quavalia.bulter.system.bean;

import android.content.pm.PackageManager;

import com.quavalia.bulter.system.interf.TApplication;

import java.io.Serializable;

/**
 * 应用版本。
 */
public final class AppVersionBean implements Serializable {

    /**
     * 版本号。
     */
    private String version;

    /**
     * Set by checkUpdate from the v_url field.
     */
    private String url;

    /**
     * Set from v_remark; the mandatory status below comes from mand_upd_status and stays a raw
     * string, so it is compared as text.
     */
    private String remark;

    private String mandatoryStatus;

    /**
     * 应用大小。
     */
    private String size;

    /**
     * 获取本地的版本号。
     */
    public static String getLocalVersionName() {
        final PackageManager pManager = TApplication.appContext.getPackageManager();

        // This fallback is returned when the lookup throws NameNotFoundException; otherwise the
        // result is the versionName of this app's own package, looked up with flags 0.
        String version = "1.0.0";
        try {

            version = pManager.getPackageInfo(TApplication.appContext.getPackageName(), 0).versionName;

        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setVersion(final String version) {
        this.version = version;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(final String url) {
        this.url = url;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final void setRemark(final String remark) {
        this.remark = remark;
    }

    public final String getMandatoryStatus() {
        return this.mandatoryStatus;
    }

    public final void setMandatoryStatus(final String mandatoryStatus) {
        this.mandatoryStatus = mandatoryStatus;
    }

    public final String getSize() {
        return this.size;
    }

    public final void setSize(final String size) {
        this.size = size;
    }
}
