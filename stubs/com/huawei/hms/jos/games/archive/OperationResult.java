// Stand-in for the HMS game SDK, not the real SDK: see the README.
package com.huawei.hms.jos.games.archive;

/**
 * The archive that a load or update gives, and the difference when two copies disagree.
 */
public class OperationResult {
    private final Archive archive;
    private final Difference difference;

    public OperationResult(Archive archive, Difference difference) {
        this.archive = archive;
        this.difference = difference;
    }

    public boolean isDifference() {
        return difference != null;
    }

    public Archive getArchive() {
        return archive;
    }

    public Difference getDifference() {
        return difference;
    }

    public static class Difference {
        private final Archive recentArchive;
        private final Archive serverArchive;

        public Difference(Archive recentArchive, Archive serverArchive) {
            this.recentArchive = recentArchive;
            this.serverArchive = serverArchive;
        }

        public Archive getRecentArchive() {
            return recentArchive;
        }

        public Archive getServerArchive() {
            return serverArchive;
        }
    }
}
