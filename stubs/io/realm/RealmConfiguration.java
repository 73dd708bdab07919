/* Stand-in for Realm's RealmConfiguration: names the store a Realm opens. */
package io.realm;

public final class RealmConfiguration {
    private final String name;
    /**
     * Stored but never read; Realm itself compares it with the file's schema version.
     */
    private final long schemaVersion;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.schemaVersion = builder.schemaVersion;
    }

    public String getRealmFileName() {
        return name;
    }

    public static final class Builder {
        private String name = "default.realm";
        private long schemaVersion;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
