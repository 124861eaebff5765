// Stand-in for HMS Account Kit, not the real SDK: see the README.
package com.huawei.hms.support.api.entity.auth;

/**
 * A permission that the HUAWEI ID grants to the app, named by its URI.
 */
public class Scope {
    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    public String getScopeUri() {
        return scopeUri;
    }
}
