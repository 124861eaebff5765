/*
 * Holds the profile, token and scope data of a signed-in user as a value object filled in through
 * its nested Builder. A caller sets any subset of fields on a Builder with chained setters, then
 * calls build(), which copies every builder field into a new account in one step. Afterwards only
 * getters are exposed, so the fields cannot be reassigned, though the granted-scope set is the
 * same object the builder held. Fields never set keep Java defaults: null for references and zero
 * for status, gender and the expiration time.
 */
package com.zenbevio.udp.extension.sdk.games.entity;

import android.accounts.Account;

import java.util.Set;

/**
 * Represents the logged in user's account.
 */
public class UdpSignInAccount {
    /**
     * Each field below is assigned only in the constructor from the matching Builder field; the
     * account itself has no setters.
     */
    private Account account;
    private String displayName;
    private String email;
    private String familyName;
    private String givenName;
    /**
     * Stored by reference, not copied, so later changes made to the passed-in set by its owner are
     * visible through getGrantedScopes; null when never set.
     */
    private Set<UdpScope> grantedScopes;
    private String uid;
    private String openId;
    private String idToken;
    private String photoUriString;      // photo
    private String accessToken;
    private String serverAuthCode;
    /**
     * Plain ints with no named values defined here; both are 0 when the builder never sets them.
     */
    private int status;
    private int gender;

    private String countryCode;
    private String serviceCountryCode;
    /**
     * Is 0 when unset; nothing in this class compares it against the current time.
     */
    private long expirationTimeSecs;

    private String ageRange;
    private String unionId;

    /**
     * Public, so passing a Builder directly is the same as calling build(); the builder's values
     * are read at this moment, so later setter calls on the same builder do not change this
     * account.
     */
    public UdpSignInAccount(Builder builder) {
        this.account = builder.account;
        this.displayName = builder.displayName;
        this.email = builder.email;
        this.familyName = builder.familyName;
        this.givenName = builder.givenName;
        this.grantedScopes = builder.grantedScopes;
        this.uid = builder.uid;
        this.openId = builder.openId;
        this.unionId = builder.unionId;
        this.idToken = builder.idToken;
        this.photoUriString = builder.photoUriString;
        this.accessToken = builder.accessToken;
        this.serverAuthCode = builder.serverAuthCode;
        this.status = builder.status;
        this.gender = builder.gender;
        this.countryCode = builder.countryCode;
        this.serviceCountryCode = builder.serviceCountryCode;
        this.expirationTimeSecs = builder.expirationTimeSecs;
        this.ageRange = builder.ageRange;
    }

    /**
     * Fields are package-private so the account constructor can read them directly. Each setter
     * overwrites its field and returns this builder, e.g. new
     * Builder().setUid(u).setEmail(e).build().
     */
    public static class Builder {
        Account account;
        String displayName;
        String email;
        String familyName;
        String givenName;
        Set<UdpScope> grantedScopes;
        String uid;
        String openId;
        String unionId;
        String idToken;
        String photoUriString;      // photo
        String accessToken;
        String serverAuthCode;
        int status;
        int gender;
        String countryCode;
        String serviceCountryCode;
        long expirationTimeSecs;
        String ageRange;

        public Builder setAccount(Account account) {
            this.account = account;
            return this;
        }

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setFamilyName(String familyName) {
            this.familyName = familyName;
            return this;
        }

        public Builder setGivenName(String givenName) {
            this.givenName = givenName;
            return this;
        }

        /**
         * Keeps the given set itself; passing null clears a previously set value.
         */
        public Builder setGrantedScopes(Set<UdpScope> grantedScopes) {
            this.grantedScopes = grantedScopes;
            return this;
        }

        public Builder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder setOpenId(String openId) {
            this.openId = openId;
            return this;
        }

        public Builder setUnionId(String unionId) {
            this.unionId = unionId;
            return this;
        }

        public Builder setIdToken(String idToken) {
            this.idToken = idToken;
            return this;
        }

        public Builder setPhotoUriString(String photoUriString) {
            this.photoUriString = photoUriString;
            return this;
        }

        public Builder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder setServerAuthCode(String serverAuthCode) {
            this.serverAuthCode = serverAuthCode;
            return this;
        }

        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        public Builder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setServiceCountryCode(String serviceCountryCode) {
            this.serviceCountryCode = serviceCountryCode;
            return this;
        }

        public Builder setExpirationTimeSecs(long expirationTimeSecs) {
            this.expirationTimeSecs = expirationTimeSecs;
            return this;
        }

        public Builder setAgeRange(String ageRange) {
            this.ageRange = ageRange;
            return this;
        }

        /**
         * Can be called more than once; each call yields a separate account holding the builder's
         * values at that time.
         */
        public UdpSignInAccount build() {
            return new UdpSignInAccount(this);
        }
    }

    public Account getAccount() {
        return account;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    /**
     * Returns the stored set itself, not a copy; null if no scopes were set.
     */
    public Set<UdpScope> getGrantedScopes() {
        return grantedScopes;
    }

    public String getUid() {
        return uid;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getPhotoUriString() {
        return photoUriString;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }

    public int getStatus() {
        return status;
    }

    public int getGender() {
        return gender;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getServiceCountryCode() {
        return serviceCountryCode;
    }

    public long getExpirationTimeSecs() {
        return expirationTimeSecs;
    }

    public String getAgeRange() {
        return ageRange;
    }
}
