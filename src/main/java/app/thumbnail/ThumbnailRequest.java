package app.thumbnail;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;

import app.sticker.config.AssetBase;

/**
 * The assets of one type (crop aspects, stickers, fonts, tools), by id, in the order they were
 * added; the asset config holds one for each type. An asset whose thumbnail is asked for is
 * remembered in {@link #requested} for the panels that show the assets.
 */
public class ThumbnailRequest implements Parcelable, Iterable<AssetBase> {
    public final Class<?> entryClass;
    public final ReentrantLock lock = new ReentrantLock(true);
    public final LinkedHashMap<String, AssetBase> map = new LinkedHashMap<>();
    /** The ids of the assets whose thumbnails were asked for, in the order asked. */
    public final LinkedHashSet<String> requested = new LinkedHashSet<>();

    /** The assets in the order they were added (a copy taken under the lock). */
    @Override
    public Iterator<AssetBase> iterator() {
        lock.lock();
        try {
            return new ArrayList<>(map.values()).iterator();
        } finally {
            lock.unlock();
        }
    }

    public ThumbnailRequest(Class<?> entryClass) {
        this.entryClass = entryClass;
    }

    public ThumbnailRequest(Parcel source) {
        try {
            entryClass = Class.forName(source.readString());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        ArrayList<AssetBase> assets = new ArrayList<>();
        source.readList(assets, entryClass.getClassLoader());
        for (AssetBase asset : assets) {
            map.put(asset.getId(), asset);
        }
        ArrayList<String> ids = new ArrayList<>();
        source.readStringList(ids);
        requested.addAll(ids);
    }

    /** Adds the asset, replacing the one of the same id. */
    public void put(AssetBase asset) {
        lock.lock();
        try {
            map.put(asset.getId(), asset);
        } finally {
            lock.unlock();
        }
    }

    /** Marks the asset's thumbnail as asked for; the caller holds {@link #lock}. */
    public void requestThumbnail(AssetBase asset) {
        requested.add(asset.getId());
    }

    public AssetBase get(String id) {
        lock.lock();
        try {
            return map.get(id);
        } finally {
            lock.unlock();
        }
    }

    public AssetBase getAsset(String id) {
        return get(id);
    }

    public AssetBase find(String id) {
        return get(id);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(entryClass.getName());
        lock.lock();
        try {
            dest.writeList(new ArrayList<>(map.values()));
            dest.writeStringList(new ArrayList<>(requested));
        } finally {
            lock.unlock();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
