/*
 * Implements the UdpExtras interface by forwarding each request to an HMS games client that
 * HuaweiUdpGames supplies for the given activity, then turning the asynchronous Task outcome into
 * a call on the caller's ExtrasCallback. On success, SDK objects such as Player, GameSummary,
 * ArchiveSummary and OperationResult pass through singleton adapters and become the extension's
 * entity types before they are handed over. On failure, an ApiException becomes a Result holding
 * its status code and message, and any other exception becomes Result(-1). Every callback argument
 * is null-checked before use, so a null callback makes a request fire-and-forget. The class has no
 * fields, and each call builds its own task and listeners, so calls share no state here.
 */
package com.zenbevio.udp.huawei.extension.games.extra;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.archive.Archive;
import com.huawei.hms.jos.games.archive.ArchiveDetails;
import com.huawei.hms.jos.games.archive.ArchiveSummary;
import com.huawei.hms.jos.games.archive.OperationResult;
import com.huawei.hms.jos.games.gamesummary.GameSummary;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.playerstats.GamePlayerStatistics;
import com.zenbevio.udp.extension.sdk.Result;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotChangeEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotContentEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotDataEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotEntity;
import com.zenbevio.udp.extension.sdk.games.entity.SnapshotResultEntity;
import com.zenbevio.udp.extension.sdk.games.extra.ExtrasCallback;
import com.zenbevio.udp.extension.sdk.games.extra.UdpExtras;
import com.zenbevio.udp.extension.sdk.utils.Logger;
import com.zenbevio.udp.huawei.extension.games.HuaweiSignInAccount;
import com.zenbevio.udp.huawei.extension.games.HuaweiUdpGames;
import com.zenbevio.udp.huawei.extension.games.event.PlayerAdapter;

import java.util.List;

/**
 * Extended functions interface class
 *
 */
public class HuaweiExtras implements UdpExtras {

    /**
     * get current user info
     */
    @Override
    public void getCurrentPlayer(Activity activity, final ExtrasCallback.OnGetPlayer onGetPlayer) {
        // The method returns as soon as both listeners are registered; the callback runs later,
        // when the players client's Task completes.
        HuaweiUdpGames.getPlayersClient(activity).getCurrentPlayer().addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                // The player is adapted only when a callback exists, so with a null callback the
                // returned Player is simply dropped.
                if (onGetPlayer != null) {
                    // The fully qualified name is needed because the HMS Player is imported under
                    // the same simple name.
                    com.zenbevio.udp.extension.sdk.games.entity.Player udpPlayer = PlayerAdapter.getInstance().adapt(player);
                    onGetPlayer.onSuccess(udpPlayer);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                Result result;
                // Only ApiException carries an HMS status code. For example, an ApiException with
                // status 5 is logged and becomes Result(5, its message).
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    int status = apiException.getStatusCode();
                    Logger.logError("Extras module, getPlayerInfo failed, status: " + status);
                    result = new Result(status, exception.getMessage());
                } else {
                    // Any other exception gets the generic code -1 with no message and is not
                    // logged here.
                    result = new Result(-1);
                }
                if (onGetPlayer != null) {
                    // Both the original exception and the derived Result are passed on, so the
                    // caller can inspect either.
                    onGetPlayer.onFailure(exception, result);
                }
            }
        });
    }

    /**
     * get Game PlayerStatistics
     *
     * @param activity        Activity context
     * @param real_time_flag  if get cloud data and check
     * @param onGetStatistics result callback
     */
    @Override
    public void getGamePlayerStatistics(final Activity activity, boolean real_time_flag, final ExtrasCallback.OnGetPlayerStatistics onGetStatistics) {
        // The flag is forwarded unchanged to getGamePlayerStatistics, and this class does not
        // interpret it.
        HuaweiUdpGames.getGamePlayerStatsClient(activity).getGamePlayerStatistics(real_time_flag).addOnSuccessListener(new OnSuccessListener<GamePlayerStatistics>() {
            @Override
            public void onSuccess(GamePlayerStatistics gamePlayerStatistics) {
                // A null statistics object counts as a success with a null value, not as a
                // failure, so onSuccess(null) is a normal outcome for callers.
                if (gamePlayerStatistics == null) {
                    Logger.logInfo("Extras module, playerStatsAnnotatedData is null, inner error");
                    if (onGetStatistics != null) {
                        onGetStatistics.onSuccess(null);
                    }
                } else {
                    if (onGetStatistics != null) {
                        // The adapter is reached only on this branch, so PlayerStatisticsAdapter
                        // is never given null.
                        onGetStatistics.onSuccess(PlayerStatisticsAdapter.getInstance().adapt(gamePlayerStatistics));
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                Result result;
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    String msg = "rtnCode:" + apiException.getStatusCode();
                    Logger.logError("Extras module,getGamePlayerStatistics failed: " + msg);
                    // The mapping matches every other method: the status code and message for
                    // ApiException, -1 and no message otherwise.
                    result = new Result(apiException.getStatusCode(), exception.getMessage());
                } else {
                    result = new Result(-1);
                }
                if (onGetStatistics != null) {
                    onGetStatistics.onFailure(exception, result);
                }
            }
        });
    }

    /**
     * get Game info
     *
     * @param activity  Activity context
     * @param onGetGame result callback
     */
    @Override
    public void getGame(Activity activity, final ExtrasCallback.OnGetGame onGetGame) {
        // Asks the game summary client for the game's summary. Unlike the statistics path, the
        // result reaches GameAdapter without a null check, so a null summary is left for the
        // adapter to handle.
        HuaweiUdpGames.getGameSummaryClient(activity).getGameSummary().addOnSuccessListener(new OnSuccessListener<GameSummary>() {
            @Override
            public void onSuccess(GameSummary gameSummary) {
                if (onGetGame != null) {
                    // The fully qualified name avoids a clash with the imported HMS GameSummary.
                    com.zenbevio.udp.extension.sdk.games.entity.GameSummary game = GameAdapter.getInstance().adapt(gameSummary);
                    onGetGame.onSuccess(game);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                Result result;
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    String msg = "rtnCode:" + apiException.getStatusCode();
                    Logger.logError("Extras module,getGame failed: " + msg);
                    result = new Result(apiException.getStatusCode(), exception.getMessage());
                } else {
                    result = new Result(-1);
                }
                if (onGetGame != null) {
                    onGetGame.onFailure(exception, result);
                }
            }
        });
    }

    /**
     * get local Game info
     *
     * @param activity  Activity context
     * @param onGetGame result callback
     */
    @Override
    public void getLocalGame(Activity activity, final ExtrasCallback.OnGetGame onGetGame) {
        // Same flow as getGame, but through getLocalGameSummary. Both feed GameAdapter and the
        // same OnGetGame callback type, so the callback alone does not tell the caller which
        // source answered.
        HuaweiUdpGames.getGameSummaryClient(activity).getLocalGameSummary().addOnSuccessListener(new OnSuccessListener<GameSummary>() {
            @Override
            public void onSuccess(GameSummary gameSummary) {
                if (onGetGame != null) {
                    com.zenbevio.udp.extension.sdk.games.entity.GameSummary game = GameAdapter.getInstance().adapt(gameSummary);
                    onGetGame.onSuccess(game);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                Result result;
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    String msg = "rtnCode:" + apiException.getStatusCode();
                    // The log label names getLocalGame, so log lines can tell this path apart from
                    // getGame.
                    Logger.logError("Extras module,getLocalGame failed: " + msg);
                    result = new Result(apiException.getStatusCode(), exception.getMessage());
                } else {
                    result = new Result(-1);
                }
                if (onGetGame != null) {
                    onGetGame.onFailure(exception, result);
                }
            }
        });
    }

    /**
     * show buoy
     *
     * @param activity Activity context
     */
    @Override
    public void showFloatWindow(Activity activity) {
        // Fire-and-forget: no Task is observed and no callback exists, so the caller gets no
        // confirmation that the window appeared.
        HuaweiUdpGames.getBuoyClient(activity).showFloatWindow();
    }

    /**
     * hide buoy
     *
     * @param activity Activity context
     */
    @Override
    public void hideFloatWindow(Activity activity) {
        // Counterpart of showFloatWindow, also unobserved; each call fetches the buoy client again
        // for the activity it is given.
        HuaweiUdpGames.getBuoyClient(activity).hideFloatWindow();
    }

    /**
     * Obtain the maximum number of pixels of the snapshot cover.
     *
     * @param activity Activity context
     */
    @Override
    public void getLimitThumbnailSize(final Activity activity, final ExtrasCallback.OnLimitSize onLimitSize) {
        // Logged before the request so the invocation shows up even if the task never completes.
        Logger.logInfo("invoke getLimitThumbnailSize");
        // The limit arrives as a boxed Integer from the archive client.
        HuaweiUdpGames.getArchiveClient(activity).getLimitThumbnailSize().addOnSuccessListener(new OnSuccessListener<Integer>() {
            @Override
            public void onSuccess(Integer maxThumbnailSize) {
                Logger.logInfo("getLimitThumbnailSize succeeded, maxThumbnailSize: " + maxThumbnailSize);
                if (onLimitSize != null) {
                    // The value is passed through unadapted; for example, a limit of 1024 from the
                    // client reaches onSuccess as 1024.
                    onLimitSize.onSuccess(maxThumbnailSize);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                Result result;
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    String msg = "rtnCode:" + apiException.getStatusCode();
                    Logger.logError("Extras module,getLimitThumbnailSize failed: " + msg);
                    result = new Result(apiException.getStatusCode(), exception.getMessage());
                } else {
                    result = new Result(-1);
                }
                if (onLimitSize != null) {
                    onLimitSize.onFailure(exception, result);
                }
            }
        });
    }

    /**
     * Obtain the maximum number of bytes of the snapshot details.
     *
     * @param activity Activity context
     */
    @Override
    public void getLimitDetailsSize(final Activity activity, final ExtrasCallback.OnLimitSize onLimitSize) {
        Logger.logInfo("invoke getLimitDetailsSize");
        // Same pattern as getLimitThumbnailSize, but for the detail size limit; both share the
        // OnLimitSize callback type, so the caller has to remember which request it made.
        HuaweiUdpGames.getArchiveClient(activity).getLimitDetailsSize().addOnSuccessListener(new OnSuccessListener<Integer>() {
            @Override
            public void onSuccess(Integer detailSize) {
                Logger.logInfo("getLimitDetailsSize succeeded, detailSize: " + detailSize);
                if (onLimitSize != null) {
                    // Passed through unchanged and logged first, so the logged and delivered
                    // values are always the same.
                    onLimitSize.onSuccess(detailSize);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                Result result;
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    String msg = "rtnCode:" + apiException.getStatusCode();
                    Logger.logError("Extras module,getLimitDetailsSize failed: " + msg);
                    result = new Result(apiException.getStatusCode(), exception.getMessage());
                } else {
                    result = new Result(-1);
                }
                if (onLimitSize != null) {
                    onLimitSize.onFailure(exception, result);
                }
            }
        });
    }

    @Override
    public void grantDriveAccess() {
        // Takes no activity or callback and delegates entirely to the shared HuaweiSignInAccount
        // singleton, so its effect depends on the state that singleton holds.
        HuaweiSignInAccount.getInstance().openSnapshots();
    }

    /**
     * add Snapshot
     *
     * @param activity              Activity context
     * @param snapshotContent       SnapshotContent
     * @param snapshotMetadataChange SnapshotChange
     * @param isSupportCache   whether the archive may be cached, passed to addArchive
     * @param onGetSnapshotData   result callback
     */
    @Override
    public void addSnapshot(Activity activity, SnapshotContentEntity snapshotContent, SnapshotChangeEntity snapshotMetadataChange, boolean isSupportCache, final ExtrasCallback.OnGetSnapshotData onGetSnapshotData) {
        // A new, empty details holder is built for each call. getContent is then called on
        // snapshotContent directly, so a snapshot content must be supplied.
        ArchiveDetails archiveDetails = new ArchiveDetails.Builder().build();
        //Set saved data.
        archiveDetails.set(snapshotContent.getContent());
        // The summary change is converted to the SDK update type, and isSupportCache is handed to
        // addArchive unchanged.
        HuaweiUdpGames.getArchiveClient(activity).addArchive(archiveDetails, ArchiveSummaryUpdateAdapter.getInstance().adapt(snapshotMetadataChange), isSupportCache)
                .addOnSuccessListener(new OnSuccessListener<ArchiveSummary>() {
                    @Override
                    public void onSuccess(ArchiveSummary archiveSummary) {
                        // A null summary is only logged. Success is still reported, and the null
                        // is handed to ArchiveSummaryAdapter.
                        if (archiveSummary == null) {
                            Logger.logInfo("Extras module,addSnapshot archiveSummary == null");
                        }
                        if (onGetSnapshotData != null) {
                            // The adaptation is skipped entirely when no callback is registered.
                            SnapshotDataEntity snapshotData = ArchiveSummaryAdapter.getInstance().adapt(archiveSummary);
                            onGetSnapshotData.onSuccess(snapshotData);
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                Result result;
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    String msg = "rtnCode:" + apiException.getStatusCode();
                    Logger.logError("Extras module,addSnapshot failed: " + msg);
                    result = new Result(apiException.getStatusCode(), exception.getMessage());
                } else {
                    result = new Result(-1);
                }
                if (onGetSnapshotData != null) {
                    onGetSnapshotData.onFailure(exception, result);
                }
            }
        });
    }

    /**
     * get Show Snapshot List Intent
     *
     * @param activity                       Activity context
     * @param title                          title
     * @param allowAddBtn                    Weather the listing can contain an add button
     * @param allowDeleteBtn                 Weather the listing can contain a delete button
     * @param maxArchive                     Maximum Number of Displayed Files
     * @param onGetShowSnapshotListIntent    result callback
     */
    @Override
    public void getShowSnapshotListIntent(final Activity activity, String title, boolean allowAddBtn, boolean allowDeleteBtn, int maxArchive, final ExtrasCallback.OnGetShowSnapshotListIntent onGetShowSnapshotListIntent) {
        // Title, both button flags and maxArchive are forwarded unchanged; this class does no
        // range or null checks on them.
        HuaweiUdpGames.getArchiveClient(activity).getShowArchiveListIntent(title, allowAddBtn, allowDeleteBtn, maxArchive)
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        if (onGetShowSnapshotListIntent != null) {
                            // The Intent is only returned. This method starts no activity, so the
                            // caller has to launch the list screen itself.
                            onGetShowSnapshotListIntent.onSuccess(intent);
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                Result result;
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    // This label says archive statusCode rather than rtnCode, which matters when
                    // searching logs for this failure.
                    String msg = "archive statusCode:" + apiException.getStatusCode();
                    Logger.logError("Extras module,getShowSnapshotListIntent failed: " + msg);
                    result = new Result(apiException.getStatusCode(), exception.getMessage());
                } else {
                    result = new Result(-1);
                }
                if (onGetShowSnapshotListIntent != null) {
                    onGetShowSnapshotListIntent.onFailure(exception, result);
                }
            }
        });
    }


    /**
     * get Archive Summary List
     *
     * @param activity             Activity context
     * @param forceReload          True: obtain files from the server; false: obtain files from the client
     * @param onGetAllSnapshotData result callback
     */
    @Override
    public void getSnapshotDataList(Activity activity, boolean forceReload, final ExtrasCallback.OnGetAllSnapshotData onGetAllSnapshotData) {
        // forceReload is forwarded as is: true asks the server, false the client copy, as the
        // javadoc states.
        HuaweiUdpGames.getArchiveClient(activity).getArchiveSummaryList(forceReload).addOnSuccessListener(new OnSuccessListener<List<ArchiveSummary>>() {
            @Override
            public void onSuccess(List<ArchiveSummary> archiveSummaries) {
                if (onGetAllSnapshotData != null) {
                    // The whole list is converted in one listAdapt call, so callers receive entity
                    // objects in the order the adapter produces.
                    List<SnapshotDataEntity> archiveSummaryList = ArchiveSummaryAdapter.getInstance().listAdapt(archiveSummaries);
                    onGetAllSnapshotData.onSuccess(archiveSummaryList);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                Result result;
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    String msg = "rtnCode:" + apiException.getStatusCode();
                    Logger.logError("Extras module,getSnapshotDataList failed: " + msg);
                    result = new Result(apiException.getStatusCode(), exception.getMessage());
                } else {
                    result = new Result(-1);
                }
                if (onGetAllSnapshotData != null) {
                    onGetAllSnapshotData.onFailure(exception, result);
                }
            }
        });
    }

    /**
     * load Cover Image
     *
     * @param activity       Activity context
     * @param snapshotData   Snapshot data object
     * @param onGetCoverImage result callback
     */
    @Override
    public void loadCoverImage(Activity activity, SnapshotDataEntity snapshotData, final ExtrasCallback.OnGetCoverImage onGetCoverImage) {
        // With a null snapshot the method returns at once and neither onSuccess nor onFailure is
        // called.
        if (snapshotData == null) {
            return;
        }
        // A snapshot without a cover image fails at once. getThumbnail fetches by id without this
        // check.
        if (snapshotData.isHasCoverImage()) {
            // The snapshot's id is used as the archive id for the thumbnail lookup.
            String archiveID = snapshotData.getSnapshotId();
            // The Task path runs only when the entity reports a cover image, so the archive client
            // is not contacted otherwise.
            HuaweiUdpGames.getArchiveClient(activity).getThumbnail(archiveID).addOnSuccessListener(new OnSuccessListener<Bitmap>() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (onGetCoverImage != null) {
                        onGetCoverImage.onSuccess(bitmap);
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    Result result;
                    if (exception instanceof ApiException) {
                        ApiException apiException = (ApiException) exception;
                        String msg = "rtnCode:" + apiException.getStatusCode();
                        Logger.logError("Extras module,loadCoverImage failed: " + msg);
                        result = new Result(apiException.getStatusCode(), exception.getMessage());
                    } else {
                        result = new Result(-1);
                    }
                    if (onGetCoverImage != null) {
                        onGetCoverImage.onFailure(exception, result);
                    }
                }
            });
        } else if (onGetCoverImage != null) {
            // This failure is delivered synchronously, before the method returns, as an
            // IllegalStateException with Result(-1). With a null callback nothing happens at all.
            onGetCoverImage.onFailure(new IllegalStateException("snapshot has no cover image"), new Result(-1));
        }
    }

    /**
     * get Thumbnail
     *
     * @param activity Activity context
     * @param archiveId archiveId
     * @param onGetCoverImage result callback
     */
    @Override
    public void getThumbnail(Activity activity, String archiveId, final ExtrasCallback.OnGetCoverImage onGetCoverImage) {
        // Takes a raw archive id, so unlike loadCoverImage it needs no snapshot entity and issues
        // the request directly.
        HuaweiUdpGames.getArchiveClient(activity).getThumbnail(archiveId).addOnSuccessListener(new OnSuccessListener<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // The bitmap is logged through its string form, which identifies the object but
                // not its pixels.
                Logger.logInfo("getThumbnail succeeded: " + bitmap);
                if (onGetCoverImage != null) {
                    onGetCoverImage.onSuccess(bitmap);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                Result result;
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    String msg = "rtnCode:" + apiException.getStatusCode();
                    // The failure is logged under the loadCoverImage label, so log searches for
                    // that name also catch failures from this method.
                    Logger.logError("Extras module,loadCoverImage failed: " + msg);
                    result = new Result(apiException.getStatusCode(), exception.getMessage());
                } else {
                    result = new Result(-1);
                }
                if (onGetCoverImage != null) {
                    onGetCoverImage.onFailure(exception, result);
                }
            }
        });
    }

    /**
     * load Snapshot Contents
     *
     * @param activity             Activity context
     * @param snapshotId           Snapshot ID
     * @param onGetSnapshotResult  result callback
     */
    @Override
    public void loadSnapshotContents(Activity activity, String snapshotId, final ExtrasCallback.OnGetSnapshotResult onGetSnapshotResult) {
        //load Archive detail
        Task<OperationResult> archiveDetailsTask = HuaweiUdpGames.getArchiveClient(activity).loadArchiveDetails(snapshotId);
        // Loads by id with no conflict policy, which is the same call the four-argument id
        // overload makes when given -1.
        archiveDetailsTask.addOnSuccessListener(new OnSuccessListener<OperationResult>() {
            @Override
            public void onSuccess(OperationResult operationResult) {
                // isDifference is logged to show whether the load met a conflict. A null result
                // logs an empty value instead of dereferencing null.
                Logger.logInfo("Extras module, loadSnapshotContents isDifference:" + (operationResult == null ? "" : operationResult.isDifference()));
                if (onGetSnapshotResult != null) {
                    // The whole OperationResult is adapted and handed over whether or not it
                    // reports a difference, so resolving a conflict is left to the caller.
                    SnapshotResultEntity snapshot = OperationResultAdapter.getInstance().adapt(operationResult);
                    onGetSnapshotResult.onSuccess(snapshot);
                }
            }

        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                Result result;
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    String msg = "rtnCode:" + apiException.getStatusCode();
                    Logger.logError("Extras module,loadSnapshotContents failed: " + msg);
                    result = new Result(apiException.getStatusCode(), exception.getMessage());
                } else {
                    result = new Result(-1);
                }
                if (onGetSnapshotResult != null) {
                    onGetSnapshotResult.onFailure(exception, result);
                }
            }
        });

    }

    /**
     * Load snapshot content
     *
     * @param activity            Activity context
     * @param snapshotId    Snapshot ID
     * @param conflictPolicy conflict policy passed to loadArchiveDetails; -1 loads without a policy
     * @param onGetSnapshotResult result callback
     */
    @Override
    public void loadSnapshotContents(final Activity activity, String snapshotId, int conflictPolicy, final ExtrasCallback.OnGetSnapshotResult onGetSnapshotResult) {
        Task<OperationResult> task;
        // -1 chooses the overload without a policy. For example, conflictPolicy 2 calls
        // loadArchiveDetails(snapshotId, 2), while -1 calls loadArchiveDetails(snapshotId).
        if (conflictPolicy == -1) {
            task = HuaweiUdpGames.getArchiveClient(activity).loadArchiveDetails(snapshotId);
        } else {
            task = HuaweiUdpGames.getArchiveClient(activity).loadArchiveDetails(snapshotId, conflictPolicy);
        }
        // Both branches share one listener pair, so the result handling is identical whichever
        // overload ran.
        task.addOnSuccessListener(new OnSuccessListener<OperationResult>() {
            @Override
            public void onSuccess(OperationResult operationResult) {
                Logger.logInfo("Extras module, loadSnapshotContents isDifference:" + (operationResult == null ? "" : operationResult.isDifference()));
                if (onGetSnapshotResult != null) {
                    SnapshotResultEntity snapshot = OperationResultAdapter.getInstance().adapt(operationResult);
                    onGetSnapshotResult.onSuccess(snapshot);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                Result result;
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    String msg = "rtnCode:" + apiException.getStatusCode();
                    Logger.logError("Extras module,loadSnapshotContents failed: " + msg);
                    result = new Result(apiException.getStatusCode(), exception.getMessage());
                } else {
                    result = new Result(-1);
                }
                if (onGetSnapshotResult != null) {
                    onGetSnapshotResult.onFailure(exception, result);
                }
            }
        });
    }

    /**
     * Load snapshot metadata and content
     *
     * @param activity             Activity context
     * @param snapshotData         Snapshot data object
     * @param onGetSnapshotResult  result callback
     */
    @Override
    public void loadSnapshotContents(Activity activity, SnapshotDataEntity snapshotData, final ExtrasCallback.OnGetSnapshotResult onGetSnapshotResult) {
        // A null entity is logged and the method returns without invoking the callback.
        if (snapshotData == null) {
            Logger.logError("snapshotData can not be null");
            return;
        }
        // The entity is converted back into an HMS ArchiveSummary so the archive client can load
        // by summary rather than by id.
        ArchiveSummary archiveSummary = ArchiveSummaryAdapter.getInstance().reverseAdapt(snapshotData);
        //load Archive detail
        Task<OperationResult> archiveDetailsTask = HuaweiUdpGames.getArchiveClient(activity).loadArchiveDetails(archiveSummary);
        archiveDetailsTask.addOnSuccessListener(new OnSuccessListener<OperationResult>() {
            @Override
            public void onSuccess(OperationResult operationResult) {
                // The listener body is the same as in the id-based overloads, so all four
                // loadSnapshotContents variants report results in one shape.
                Logger.logInfo("Extras module, loadSnapshotContents isDifference:" + (operationResult == null ? "" : operationResult.isDifference()));
                if (onGetSnapshotResult != null) {
                    SnapshotResultEntity snapshot = OperationResultAdapter.getInstance().adapt(operationResult);
                    onGetSnapshotResult.onSuccess(snapshot);
                }
            }

        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                Result result;
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    String msg = "rtnCode:" + apiException.getStatusCode();
                    Logger.logError("Extras module,loadSnapshotContents failed: " + msg);
                    result = new Result(apiException.getStatusCode(), exception.getMessage());
                } else {
                    result = new Result(-1);
                }
                if (onGetSnapshotResult != null) {
                    onGetSnapshotResult.onFailure(exception, result);
                }
            }
        });
    }

    /**
     * Download the snapshot metadata and content
     *
     * @param activity            Activity context
     * @param snapshotData         Snapshot data object
     * @param conflictPolicy       conflict policy passed to loadArchiveDetails
     * @param onGetSnapshotResult   result callback
     */
    @Override
    public void loadSnapshotContents(Activity activity, SnapshotDataEntity snapshotData, int conflictPolicy, final ExtrasCallback.OnGetSnapshotResult onGetSnapshotResult) {
        // Same null guard as the three-argument summary overload: log and return, with no
        // callback.
        if (snapshotData == null) {
            Logger.logError("snapshotData can not be null");
            return;
        }
        // Unlike the id-based overload, -1 has no special meaning here; conflictPolicy is always
        // forwarded as given.
        ArchiveSummary archiveSummary = ArchiveSummaryAdapter.getInstance().reverseAdapt(snapshotData);
        //load Archive detail
        Task<OperationResult> archiveDetailsTask = HuaweiUdpGames.getArchiveClient(activity).loadArchiveDetails(archiveSummary, conflictPolicy);
        archiveDetailsTask.addOnSuccessListener(new OnSuccessListener<OperationResult>() {
            @Override
            public void onSuccess(OperationResult operationResult) {
                Logger.logInfo("Extras module, loadSnapshotContents isDifference:" + (operationResult == null ? "" : operationResult.isDifference()));
                if (onGetSnapshotResult != null) {
                    SnapshotResultEntity snapshot = OperationResultAdapter.getInstance().adapt(operationResult);
                    onGetSnapshotResult.onSuccess(snapshot);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                Result result;
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    String msg = "rtnCode:" + apiException.getStatusCode();
                    // Failures from every loadSnapshotContents variant log under the same label,
                    // so the log alone does not tell which overload failed.
                    Logger.logError("Extras module,loadSnapshotContents failed: " + msg);
                    result = new Result(apiException.getStatusCode(), exception.getMessage());
                } else {
                    result = new Result(-1);
                }
                if (onGetSnapshotResult != null) {
                    onGetSnapshotResult.onFailure(exception, result);
                }
            }
        });
    }

    /**
     * 解决Archive差异
     *
     * @param activity      Activity context
     * @param operationResult 操作result对象
     */
    private void resolveArchiveDifference(final Activity activity, OperationResult operationResult) {
        // A null result stops here. This also ends the recursion below when an update task yields
        // null.
        if (operationResult == null) {
            return;
        }

        //In case of a conflict, obtain the difference in archive data to resolve the conflict.
        OperationResult.Difference diff = operationResult.getDifference();
        diff.getRecentArchive();
        // Only the server copy is used: the conflict is settled by writing the server archive back
        // through updateArchive.
        Archive server = diff.getServerArchive();

        // Without a server archive there is nothing to write, so the method gives up quietly.
        if (server == null) {
            return;
        }
        // Updating with a full Archive may itself report a new difference, which the success
        // listener handles.
        Task<OperationResult> archiveDetailsTask = HuaweiUdpGames.getArchiveClient(activity).updateArchive(server);
        archiveDetailsTask.addOnSuccessListener(new OnSuccessListener<OperationResult>() {
            @Override
            public void onSuccess(OperationResult result) {
                Log.i("archive", "isDifference:" + (result == null ? "" : result.isDifference()));
                // If the update still reports a difference, the method calls itself with that
                // result, repeating until an update succeeds without one. A null result recurses
                // once and stops at the null check.
                if (result == null || result.isDifference()) {
                    resolveArchiveDifference(activity, result);
                } else {
                    // A clean result may still lack an archive or summary, in which case nothing
                    // is logged.
                    Archive archive = result.getArchive();
                    if (archive == null || archive.getSummary() == null) {
                        return;
                    }
                    // Only the id is logged, and no caller is notified, since this path has no
                    // callback.
                    Log.i("archive", "ArchiveId:" + archive.getSummary().getId());
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // Failures here are logged only, under the archive tag, and nothing is reported
                // onward.
                Log.e("archive", "resolve result:" + ((ApiException) exception).getStatusCode());
            }
        });
    }

    /**
     * 更新快照
     *
     * @param activity      Activity context
     * @param snapshot SnapshotEntity
     * @param onGetSnapshotResult  result callback
     */
    @Override
    public void updateSnapshot(Activity activity, SnapshotEntity snapshot, final ExtrasCallback.OnGetSnapshotResult onGetSnapshotResult) {
        // ArchiveAdapter converts the whole snapshot entity into an HMS Archive, and
        // updateArchive(Archive) is the same call the conflict path above uses.
        HuaweiUdpGames.getArchiveClient(activity).updateArchive(ArchiveAdapter.getInstance().reverseAdapt(snapshot)).addOnSuccessListener(new OnSuccessListener<OperationResult>() {
            @Override
            public void onSuccess(OperationResult operationResult) {
                // Update results are logged under the loadSnapshotContents label, so update and
                // load entries look alike in the log.
                Logger.logInfo("Extras module, loadSnapshotContents isDifference:" + (operationResult == null ? "" : operationResult.isDifference()));
                if (onGetSnapshotResult != null) {
                    SnapshotResultEntity snapshot = OperationResultAdapter.getInstance().adapt(operationResult);
                    // The local name shadows the snapshot parameter; inside this listener it
                    // refers to the adapted result, not the input.
                    onGetSnapshotResult.onSuccess(snapshot);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                Result result;
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    String msg = "rtnCode:" + apiException.getStatusCode();
                    Logger.logError("Extras module,loadSnapshotContents failed: " + msg);
                    result = new Result(apiException.getStatusCode(), exception.getMessage());
                } else {
                    result = new Result(-1);
                }
                if (onGetSnapshotResult != null) {
                    onGetSnapshotResult.onFailure(exception, result);
                }
            }
        });
    }

    /**
     * Update Archive
     *
     * @param activity              Activity context
     * @param archiveID             ID of an archive to be updated
     * @param changeEntity          SnapshotChangeEntity
     * @param contentEntity         SnapshotContentEntity
     * @param onGetSnapshotResult   result callback
     */
    @Override
    public void updateSnapshot(Activity activity, String archiveID, SnapshotChangeEntity changeEntity, SnapshotContentEntity contentEntity, final ExtrasCallback.OnGetSnapshotResult onGetSnapshotResult) {
        // Unlike the other updateSnapshot overload, content and summary changes are sent
        // separately with the target id, not packed into one Archive.
        ArchiveDetails archiveDetails = new ArchiveDetails.Builder().build();
        // getContent is called directly, so contentEntity must be non-null.
        archiveDetails.set(contentEntity.getContent());
        // The summary change uses the same ArchiveSummaryUpdateAdapter as addSnapshot, so both
        // describe summary edits the same way.
        HuaweiUdpGames.getArchiveClient(activity).updateArchive(archiveID, ArchiveSummaryUpdateAdapter.getInstance().adapt(changeEntity), archiveDetails).addOnSuccessListener(new OnSuccessListener<OperationResult>() {
            @Override
            public void onSuccess(OperationResult operationResult) {
                Logger.logInfo("Extras module, loadSnapshotContents isDifference:" + (operationResult == null ? "" : operationResult.isDifference()));
                if (onGetSnapshotResult != null) {
                    SnapshotResultEntity snapshot = OperationResultAdapter.getInstance().adapt(operationResult);
                    onGetSnapshotResult.onSuccess(snapshot);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                Result result;
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    String msg = "rtnCode:" + apiException.getStatusCode();
                    // The label reads loadSnapshotContents even for this update, the same as the
                    // other updateSnapshot overload.
                    Logger.logError("Extras module,loadSnapshotContents failed: " + msg);
                    result = new Result(apiException.getStatusCode(), exception.getMessage());
                } else {
                    result = new Result(-1);
                }
                if (onGetSnapshotResult != null) {
                    onGetSnapshotResult.onFailure(exception, result);
                }
            }
        });
    }

    /**
     * Delete Archive
     *
     * @param activity      Activity context
     * @param snapshotData  SnapshotDataEntity
     * @param onDeleteSnapshot result callback
     */
    @Override
    public void deleteSnapshot(Activity activity, SnapshotDataEntity snapshotData, final ExtrasCallback.OnDeleteSnapshot onDeleteSnapshot) {
        // The entity is converted back into an ArchiveSummary for removeArchive. No null check
        // precedes this call.
        HuaweiUdpGames.getArchiveClient(activity).removeArchive(ArchiveSummaryAdapter.getInstance().reverseAdapt(snapshotData)).addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String archiveID) {
                if (onDeleteSnapshot != null) {
                    // The String the task produces is passed through unchanged as the deleted
                    // archive's id.
                    onDeleteSnapshot.onSuccess(archiveID);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                Result result;
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    String msg = "rtnCode:" + apiException.getStatusCode();
                    // deleteSnapshot has its own log label, unlike the update methods, so delete
                    // failures are easy to find.
                    Logger.logError("Extras module,deleteSnapshot failed: " + msg);
                    result = new Result(apiException.getStatusCode(), exception.getMessage());
                } else {
                    result = new Result(-1);
                }
                if (onDeleteSnapshot != null) {
                    onDeleteSnapshot.onFailure(exception, result);
                }
            }
        });
    }
}
