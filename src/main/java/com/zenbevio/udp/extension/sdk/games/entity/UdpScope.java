package com.zenbevio.udp.extension.sdk.games.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Scopes that represent the permissions a user grants to the Application during sign-in
 * This class represents those scopes
 */
public class UdpScope implements Parcelable {

    /**
     * Rebuilds a scope from a parcel written by writeToParcel. The one string read here must match
     * the one string written there.
     */
    public static final Creator<UdpScope> CREATOR = new Creator<UdpScope>() {
        @Override
        public UdpScope createFromParcel(Parcel in) {
            return new UdpScope(in);
        }

        @Override
        public UdpScope[] newArray(int size) {
            return new UdpScope[size];
        }
    };
    private String scopeUri;

    /**
     * Creates a new scope
     *
     * @param scopeUri the scope as a URI
     */
    public UdpScope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    public String getScopeUri() {
        return scopeUri;
    }

    public void setScopeUri(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    @Override
    public int hashCode() {
        // A null URI falls back to identity hashing, so such scopes hash per instance.
        return scopeUri == null ? super.hashCode() : scopeUri.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Scopes with the same URI are equal. As in hashCode, one with a null URI equals only
        // itself.
        return this == obj || obj instanceof UdpScope && scopeUri != null
                && scopeUri.equals(((UdpScope) obj).scopeUri);
    }

    @Override
    public String toString() {
        return scopeUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scopeUri);
    }

    protected UdpScope(Parcel in) {
        scopeUri = in.readString();
    }
}
