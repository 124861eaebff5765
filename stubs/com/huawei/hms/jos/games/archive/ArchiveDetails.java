// Stand-in for the HMS game SDK, not the real SDK: see the README.
package com.huawei.hms.jos.games.archive;

import java.io.IOException;

/**
 * The saved bytes of an archive.
 */
public class ArchiveDetails {
    private byte[] content;

    public static class Builder {
        public ArchiveDetails build() {
            return new ArchiveDetails();
        }
    }

    public void set(byte[] content) {
        this.content = content;
    }

    public byte[] get() throws IOException {
        return content;
    }
}
