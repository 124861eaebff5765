// Stand-in for the HMS game SDK, not the real SDK: see the README.
package com.huawei.hms.jos.games.archive;

/**
 * A saved game: its summary and its details (the saved bytes).
 */
public interface Archive {
    ArchiveSummary getSummary();

    ArchiveDetails getDetails();
}
