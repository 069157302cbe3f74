/*
 * Keeps undo and redo history per id: histories maps an id to a HistoryStack of SettingsSnapshots,
 * and historyIndices maps it to the current step. createHistory saves a snapshot and records its
 * index; undo and redo move that index by one and apply the snapshot there. Types read from a
 * parcel wait in historyTypes until commitTypes saves them into history 0. Parcelling writes the
 * base snapshot, only the first history and the union of all type lists; after attaching, layers
 * in every snapshot are resolved against the StateHandler.
 */
package ly.img.android.pesdk.backend.model.state;

import editor.HistorySparseArray;
import editor.HistoryStack;
import editor.SettingsCreator;
import editor.SettingsSnapshot;

import app.settings.StateHandler;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import ly.img.android.pesdk.backend.model.state.manager.ImglyPersistableState;

public class HistoryState extends ImglyPersistableState {
  public static final Parcelable.Creator<HistoryState> CREATOR = new SettingsCreator(13);

  /**
   * Current step per history id; an id with no entry reads as 0.
   */
  public final SparseIntArray historyIndices;
  public final HistorySparseArray histories;
  public final SparseArray typesByHistory;
  /**
   * True for instances restored from a parcel, false for ones created new.
   */
  public final boolean enabled;
  public final SettingsSnapshot baseHistory;


  /**
   * Classes read from a parcel, kept until commitTypes saves them; it then sets this to null so
   * they are saved once.
   */
  public Class[] historyTypes = null;

  public final boolean isEnabled() {
    return enabled;
  }

  public final void commitTypes() {
    final Class[] historyTypes = this.historyTypes;
    // Null or empty means nothing to commit, and historyTypes is left as it is.
    if (historyTypes != null && historyTypes.length > 0) {
      final int index = histories.get(0)
          .saveState(this.historyTypes);
      if (index >= 0) {
        historyIndices.append(0, index);
      }
      this.historyTypes = null;
    }
  }

  public final int getCurrentIndex(final int id) {
    // Clamped to 0..size-1: a stored 5 with three steps gives 2, a stored -1 gives 0; an empty
    // stack gives -1.
    final int i = historyIndices.get(id, 0);
    final int max = Math.max(i, 0);
    final int min = Math.min(max, histories.get(id)
        .size() - 1);
    return min;
  }

  public final boolean canRedo(final int id) {
    // Redo is possible while steps exist after the current one.
    return histories.get(id)
        .size() - 1 > getCurrentIndex(id);
  }

  public final boolean canUndo(final int id) {
    // Step 0 cannot be undone, so there must be a step before the current one.
    return getCurrentIndex(id) > 0;
  }

  public final void createHistory(
      final int historyId,
      final Class... types
  ) {
    final HistoryStack history = histories.get(historyId);
    final int index = history.saveState(types);
    // A negative index means saveState recorded nothing, so neither the index nor HISTORY_CREATED
    // is updated.
    if (index >= 0) {
      historyIndices.append(historyId, index);
      dispatchEvent("HistoryState.HISTORY_CREATED", false);
    }
  }

  /**
   * Steps the history back by one and restores the settings saved in that step.
   */
  public final void undo(final int historyId) {
    if (canUndo(historyId)) {
      applyStep(historyId, getCurrentIndex(historyId) - 1);
      dispatchEvent("HistoryState.UNDO", false);
    }
  }

  /**
   * Steps the history forward by one (a step undone before) and restores its settings.
   */
  public final void redo(final int historyId) {
    if (canRedo(historyId)) {
      applyStep(historyId, getCurrentIndex(historyId) + 1);
      dispatchEvent("HistoryState.REDO", false);
    }
  }

  /**
   * Callers check canUndo or canRedo first, so index stays within the stack; the index is stored
   * before the snapshot is applied.
   */
  private void applyStep(final int historyId, final int index) {
    historyIndices.put(historyId, index);
    histories.get(historyId).get(index).applyAll();
  }

  @Override
  public final void onAttachedToHolder() {
    super.onAttachedToHolder();
    final StateHandler stateHandler = getStateHandler();
    // Skipped while no StateHandler is bound; the snapshots keep their layers unresolved until
    // then.
    if (stateHandler != null) {
      for (int j = 0; j < histories.size(); j++) {
        final HistoryStack historyStack = histories.valueAt(j);
        Iterator it = historyStack.iterator();

        while (it.hasNext()) {
          final SettingsSnapshot settingsSnapshot = (SettingsSnapshot) it.next();
          SettingsSnapshot.resolveLayers(settingsSnapshot, stateHandler);
        }
      }
      SettingsSnapshot.resolveLayers(baseHistory, stateHandler);
    }
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    SettingsSnapshot.writeToParcel(baseHistory, dest, flags);
    // Only the first history is written.
    if (historyIndices.size() != 0) {
      // Marker byte: 1 means an index and a stack follow, 0 means none; the Parcel constructor
      // reads the same order.
      dest.writeByte((byte) 1);

      dest.writeInt(historyIndices.valueAt(0));

      HistoryStack.writeToParcel(histories.valueAt(0), dest, flags);
    } else {
      dest.writeByte((byte) 0);
    }

    // Union of the types of all histories; the set drops duplicates, so {0:[A,B], 1:[B,C]} writes
    // 3 and then A, B and C in set order.
    HashSet<Class> set = new HashSet<>();
    int i = 0;
    int hc = typesByHistory.size();

    while (i < hc) {
      Class[] clazz = (Class[]) typesByHistory.valueAt(i);
      set.addAll(Arrays.asList(clazz));

      ++i;
    }

    dest.writeInt(set.size());
    Iterator<Class> it = set.iterator();

    while (it.hasNext()) {
      Class type = it.next();
      dest.writeSerializable(type);
    }
  }

  public HistoryState(Parcel p) {
    super(p);
    this.historyIndices = new SparseIntArray();
    this.histories = new HistorySparseArray(this);
    this.typesByHistory = new SparseArray();

    // Reads must follow writeToParcel's order: base snapshot, marker byte, optional index and
    // stack, type count, then the types.
    this.baseHistory = new SettingsSnapshot(this, p);
    this.enabled = true;
    int i = 0;

    this.typesByHistory.append(0, new Class[0]);

    if (p.readByte() == 1) {
      this.historyIndices.append(0, p.readInt());
      this.histories.append(0, new HistoryStack(this, p));
    }

    // These types are not in typesByHistory; they wait in historyTypes until commitTypes saves
    // them into history 0.
    this.historyTypes = new Class[p.readInt()];

    while (true) {
      Class[] types = this.historyTypes;
      if (i >= types.length) {
        break;
      }

      types[i] = (Class) p.readSerializable();
      ++i;
    }

  }

  /**
   * A new instance starts with no steps and an empty type list for id 0.
   */
  public HistoryState() {
    this.historyIndices = new SparseIntArray();
    this.histories = new HistorySparseArray(this);
    this.typesByHistory = new SparseArray();
    this.baseHistory = new SettingsSnapshot(this);
    this.enabled = false;
    this.typesByHistory.append(0, new Class[0]);
  }
}
