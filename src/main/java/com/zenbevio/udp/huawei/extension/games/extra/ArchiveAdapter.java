/*
 * Converts between the HMS Archive save-game type and the SDK's SnapshotEntity in both directions.
 * The summary half goes to ArchiveSummaryAdapter, and this class handles the raw content bytes
 * itself. adapt reads the archive's detail bytes into a SnapshotContentEntity and maps the
 * summary. reverseAdapt rebuilds an ArchiveImpl through reflection from the entity's summary and
 * content.
 */
package com.zenbevio.udp.huawei.extension.games.extra;

import com.huawei.hms.jos.games.archive.Archive;
import com.huawei.hms.jos.games.archive.ArchiveDetails;
import com.huawei.hms.jos.games.archive.ArchiveImpl;
import com.huawei.hms.jos.games.archive.ArchiveSummary;
import com.zenbevio.udp.extension.sdk.EntityAdapter;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotContentEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotEntity;
import com.zenbevio.udp.extension.sdk.utils.Logger;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ArchiveAdapter implements EntityAdapter<Archive, SnapshotEntity> {

    /**
     * Lazily created shared instance: getInstance creates it on the first call and returns the
     * same object afterwards.
     */
    private static ArchiveAdapter instance = null;

    private ArchiveAdapter() {

    }

    public static ArchiveAdapter getInstance() {
        if (instance == null) {
            instance = new ArchiveAdapter();
        }
        return instance;
    }

    @Override
    public SnapshotEntity adapt(Archive archive) {
        SnapshotEntity snapshotEntity = new SnapshotEntity();
        try {
            // Reading the detail bytes can throw IOException. In that case the content is not set,
            // but the summary below is still mapped and the entity is still returned.
            snapshotEntity.setSnapshotContent(new SnapshotContentEntity(archive.getDetails().get()));
        } catch (IOException ioEx) {
            ioEx.printStackTrace();
        }
        snapshotEntity.setSnapshotData(ArchiveSummaryAdapter.getInstance().adapt(archive.getSummary()));
        return snapshotEntity;
    }

    /**
     * Returns null for null input or an entity without content, and also when the Archive cannot
     * be built.
     */
    public Archive reverseAdapt(SnapshotEntity snapshotEntity) {
        if (snapshotEntity == null || snapshotEntity.getSnapshotContent() == null) {
            return null;
        }
        Archive archive = null;
        try {
            // ArchiveImpl is built through its two-argument (ArchiveSummary, ArchiveDetails)
            // constructor, found by reflection; setAccessible lets the call go through even when
            // that constructor is not public.
            Constructor<ArchiveImpl> declaredConstructor = ArchiveImpl.class
                    .getDeclaredConstructor(ArchiveSummary.class, ArchiveDetails.class);
            declaredConstructor.setAccessible(true);
            // The summary is rebuilt first. It is null when the entity carries no snapshot data or
            // the summary cannot be built, and it is then passed to the constructor as is.
            ArchiveSummary archiveSummary = ArchiveSummaryAdapter.getInstance().reverseAdapt(snapshotEntity.getSnapshotData());
            // An empty ArchiveDetails is built first and then filled with the entity's content
            // bytes.
            ArchiveDetails archiveDetails = new ArchiveDetails.Builder().build();
            archiveDetails.set(snapshotEntity.getSnapshotContent().getContent());
            archive = declaredConstructor.newInstance(archiveSummary, archiveDetails);

        } catch (NoSuchMethodException noSuchMethodException) {
            noSuchMethodException.printStackTrace();
            Logger.logError("Archive reverseAdapt: NoSuchMethodException");
        } catch (IllegalAccessException illegalAccessException) {
            illegalAccessException.printStackTrace();
            Logger.logError("Archive reverseAdapt: IllegalAccessException");
        } catch (InstantiationException instantiationException) {
            instantiationException.printStackTrace();
            Logger.logError("Archive reverseAdapt: InstantiationException");
        } catch (InvocationTargetException invocationTargetException) {
            invocationTargetException.printStackTrace();
            Logger.logError("Archive reverseAdapt: InvocationTargetException");
        }
        return archive;
    }
}
