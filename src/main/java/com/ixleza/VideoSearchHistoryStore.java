/*
 * Keeps the video search history as a single delegated property on a singleton, backed by an MMKV
 * store. The static initializer builds the property reference array, the instance, a lazy MMKV
 * provider, and a holder whose default value is an empty VideoSearchHistory. The static getter and
 * setter route through that holder using the instance and the first property reference. getKv
 * supplies the MMKV store, which is built on first access by LazyValueProvider index 0, and opens
 * the store with ID "video".
 */
package com.ixleza;

import com.milanix.novel.video.data.VideoSearchHistory;
import com.milanix.novel.config.SettingsStore;
import com.bd.PolymorphicHolder;
import com.tencent.mmkv.MMKV;

public final class VideoSearchHistoryStore implements SettingsStore {
    public static final com.zb.v[] delegatedProperties;

    public static final VideoSearchHistoryStore instance;

    public static final com.cb.v mmkvLazy;

    public static final PolymorphicHolder videoSearchHistoryDelegate;

    static {
        // The property reference names the getter and its return type, which keeps the delegated
        // property tied to VideoSearchHistory.
        com.sb.q mutablePropertyReference1Impl = new com.sb.q(VideoSearchHistoryStore.class, "videoSearchHistory", "getVideoSearchHistory()Lcom/milanix/novel/video/data/VideoSearchHistory;", 0);
        com.zb.v[] propertyArr = {com.sb.D.a.e(mutablePropertyReference1Impl)};
        delegatedProperties = propertyArr;
        // The instance is created before the holders, but nothing in it reads them during
        // construction, so this order is safe to keep.
        instance = new VideoSearchHistoryStore();
        mmkvLazy = com.ub.a.T(new LazyValueProvider(0));
        Class<VideoSearchHistory> cls = VideoSearchHistory.class;
        VideoSearchHistory videoSearchHistory = new VideoSearchHistory();
        android.os.Parcelable initializationDataObject = videoSearchHistory;
        // The default is passed as a Parcelable, which VideoSearchHistory must implement for this
        // assignment to compile.
        videoSearchHistoryDelegate = new PolymorphicHolder(cls, initializationDataObject);
    }

    public static VideoSearchHistory getVideoSearchHistory() {
        // The property reference passed here must be the same one used by the setter so that both
        // address the same stored value.
        return (VideoSearchHistory) videoSearchHistoryDelegate.getValue(instance, delegatedProperties[0]);
    }

    public static void setVideoSearchHistory(VideoSearchHistory history) {
        videoSearchHistoryDelegate.setValue(instance, delegatedProperties[0], history);
    }

    @Override
    public final MMKV getKv() {
        return (MMKV) mmkvLazy.getValue();
    }
}
