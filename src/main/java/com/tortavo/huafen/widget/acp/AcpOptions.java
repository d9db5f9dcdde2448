/*
 * Holds the permission names to request. Builder takes them as varargs, and build() hands that
 * same array to AcpOptions without copying it.
 */
package com.tortavo.huafen.widget.acp;

/**
 * 权限申请参数
 */
public class AcpOptions {
    private final String[] permissions;

    private AcpOptions(Builder builder) {
        permissions = builder.permissions;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public static class Builder {
        private String[] permissions;

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(this);
        }
    }
}
