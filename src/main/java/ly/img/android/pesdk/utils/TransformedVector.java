/*
 * Keeps one shape's geometry in two spaces, source and destination, each with an [x, y] position,
 * a rotation, a width and a height held in lazily recalculated properties. Setters store a value,
 * mark that property clean and run its change action; getters run the property's calculation only
 * while it is marked dirty. applyTransformation stores a matrix, its inverse and the source
 * context size, then marks each destination property dirty exactly when its source partner is
 * clean. Relative source values are fractions of the context: x of its width, y of its height,
 * sizes of its smaller side. Instances are drawn from the shared UPDATE_HANDLER pool by obtain and
 * handed back by recycle, apply or recycle2.
 */
package ly.img.android.pesdk.utils;

import android.graphics.Matrix;
import app.matrix.AssetType;
import app.matrix.CategoryItem;
import app.matrix.EditorSession;
import app.matrix.Listener;
import app.marker.OverloadMarker;
import app.matrix.PooledMatrix;
import value.DerivedArrayValue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function0;

public final class TransformedVector implements AssetType, CategoryItem, Listener {
   /**
    * Shared pool for all instances: obtain draws from it and recycle2 releases to it.
    */
   public static final EditorSession UPDATE_HANDLER = new EditorSession(1000, FactoryProvider.DEFAULT_FACTORY);
   /**
    * When true, every getter, setter and transform entry point runs its body while holding lock;
    * the constructor sets it to false.
    */
   public final boolean locking;
   public final ReentrantLock lock;
   /**
    * Source context size: relative x is divided by this width, relative y by sourceContextHeight,
    * and relative sizes by the smaller of the two. Starts at 1.0 and reset sets it back to 1.0.
    */
   public double sourceContextWidth;
   public double sourceContextHeight;
   /**
    * Copied from the matrix given to applyTransformation, or set to identity for null;
    * inverseTransformation is refilled from it on each of those calls.
    */
   public final PooledMatrix transformation;
   public final PooledMatrix inverseTransformation;
   /**
    * Read and written only through getOwner/setOwner; next likewise only through getNext/setNext.
    */
   public AssetType listener;
   public Listener next;
   /**
    * Source and destination properties come in pairs, and applyTransformation and reset change the
    * dirty flags of a pair together.
    */
   final DerivedFloatProperty sourceRotation;
   public final DerivedFloatProperty destinationRotation;
   final DerivedFloatProperty sourceWidth;
   public final DerivedFloatProperty destinationWidth;
   final DerivedFloatProperty sourceHeight;
   public final DerivedFloatProperty destinationHeight;
   public final DerivedArrayValue sourcePosition;
   public final DerivedArrayValue destinationPosition;
   /**
    * The constructor assigns the *Holder fields the same objects as the plain fields above, so
    * both names act on one shared state.
    */
   public final DerivedArrayValue sourcePositionHolder;
   public final DerivedArrayValue destinationPositionHolder;
   public final DerivedFloatProperty sourceRotationHolder;
   public final DerivedFloatProperty destinationRotationHolder;
   public final DerivedFloatProperty sourceWidthHolder;
   public final DerivedFloatProperty destinationWidthHolder;
   public final DerivedFloatProperty sourceHeightHolder;
   public final DerivedFloatProperty destinationHeightHolder;

   /**
    * Returns the cached rotation and runs the property's calculation first only if it is dirty.
    * The flag is cleared before calculate() runs, so anything calculate reads back from this
    * property already sees it as clean. With locking on, the check and the recompute happen under
    * the owner's lock, so a second reader waits rather than computing again.
    */
   public final float getSourceRotation() {
      DerivedFloatProperty property = this.sourceRotationHolder;
      TransformedVector owner = property.owner;
      if (owner.locking) {
         ReentrantLock lock = owner.lock;
         lock.lock();

         try {
            if (property.dirty) {
               property.dirty = false;
               property.value = property.calculate();
            }
         } finally {
            lock.unlock();
         }
      } else if (property.dirty) {
         property.dirty = false;
         property.value = property.calculate();
      }

      return property.value;
   }

   /**
    * Same lazy read as getSourceRotation; applyTransformation marks this property dirty whenever
    * the source rotation is clean.
    */
   public final float getDestinationRotation() {
      DerivedFloatProperty property = this.destinationRotationHolder;
      TransformedVector owner = property.owner;
      if (owner.locking) {
         ReentrantLock lock = owner.lock;
         lock.lock();

         try {
            if (property.dirty) {
               property.dirty = false;
               property.value = property.calculate();
            }
         } finally {
            lock.unlock();
         }
      } else if (property.dirty) {
         property.dirty = false;
         property.value = property.calculate();
      }

      return property.value;
   }

   /**
    * Lazy read of the source width; getSourceRadius and setSourceScale call it, so they can
    * trigger a recalculation too.
    */
   public final float getSourceWidth() {
      DerivedFloatProperty property = this.sourceWidthHolder;
      TransformedVector owner = property.owner;
      if (owner.locking) {
         ReentrantLock lock = owner.lock;
         lock.lock();

         try {
            if (property.dirty) {
               property.dirty = false;
               property.value = property.calculate();
            }
         } finally {
            lock.unlock();
         }
      } else if (property.dirty) {
         property.dirty = false;
         property.value = property.calculate();
      }

      return property.value;
   }

   /**
    * Lazy read of the destination width, used by getDestinationRadius and setDestinationScale.
    */
   public final float getDestinationWidth() {
      DerivedFloatProperty property = this.destinationWidthHolder;
      TransformedVector owner = property.owner;
      if (owner.locking) {
         ReentrantLock lock = owner.lock;
         lock.lock();

         try {
            if (property.dirty) {
               property.dirty = false;
               property.value = property.calculate();
            }
         } finally {
            lock.unlock();
         }
      } else if (property.dirty) {
         property.dirty = false;
         property.value = property.calculate();
      }

      return property.value;
   }

   /**
    * Lazy read of the source height, with the same dirty check and lock handling as the width.
    */
   public final float getSourceHeight() {
      DerivedFloatProperty property = this.sourceHeightHolder;
      TransformedVector owner = property.owner;
      if (owner.locking) {
         ReentrantLock lock = owner.lock;
         lock.lock();

         try {
            if (property.dirty) {
               property.dirty = false;
               property.value = property.calculate();
            }
         } finally {
            lock.unlock();
         }
      } else if (property.dirty) {
         property.dirty = false;
         property.value = property.calculate();
      }

      return property.value;
   }

   /**
    * Lazy read of the destination height, with the same dirty check and lock handling as the
    * width.
    */
   public final float getDestinationHeight() {
      DerivedFloatProperty property = this.destinationHeightHolder;
      TransformedVector owner = property.owner;
      if (owner.locking) {
         ReentrantLock lock = owner.lock;
         lock.lock();

         try {
            if (property.dirty) {
               property.dirty = false;
               property.value = property.calculate();
            }
         } finally {
            lock.unlock();
         }
      } else if (property.dirty) {
         property.dirty = false;
         property.value = property.calculate();
      }

      return property.value;
   }

   /**
    * Lazy read of the source [x, y] array: when dirty, the calculation receives the stored array
    * and its result becomes the stored value. The stored array itself is returned, so a caller
    * writing into it changes the position without clearing dirty or running onChange.
    */
   public final float[] getSourcePosition() {
      DerivedArrayValue holder = this.sourcePositionHolder;
      TransformedVector owner = (TransformedVector) holder.owner;
      if (owner.locking) {
         Lock lock = owner.lock;
         lock.lock();

         try {
            if (holder.dirty) {
               holder.dirty = false;
               holder.value = holder.calculation.invoke(holder.value);
            }
         } finally {
            lock.unlock();
         }
      } else if (holder.dirty) {
         holder.dirty = false;
         holder.value = holder.calculation.invoke(holder.value);
      }

      return (float[]) holder.value;
   }

   /**
    * Same lazy read as getSourcePosition, for the destination array.
    */
   public final float[] getDestinationPosition() {
      DerivedArrayValue holder = this.destinationPositionHolder;
      TransformedVector owner = (TransformedVector) holder.owner;
      if (owner.locking) {
         Lock lock = owner.lock;
         lock.lock();

         try {
            if (holder.dirty) {
               holder.dirty = false;
               holder.value = holder.calculation.invoke(holder.value);
            }
         } finally {
            lock.unlock();
         }
      } else if (holder.dirty) {
         holder.dirty = false;
         holder.value = holder.calculation.invoke(holder.value);
      }

      return (float[]) holder.value;
   }

   /**
    * Stores the rotation and clears dirty, so the next getSourceRotation returns it as is instead
    * of recalculating; the change action then runs, inside the lock when locking is on. There is
    * no equality check, so storing the same value still runs the action.
    */
   public final void setSourceRotation(float value) {
      StateValue property = this.sourceRotationHolder;
      TransformedVector owner = property.owner;
      boolean locking = owner.locking;
      Function0 onChange = property.onChange;
      if (locking) {
         ReentrantLock lock = owner.lock;
         lock.lock();

         try {
            property.value = value;
            property.dirty = false;
            onChange.invoke();
         } finally {
            lock.unlock();
         }
      } else {
         property.value = value;
         property.dirty = false;
         onChange.invoke();
      }
   }

   /**
    * Same store, clear and notify steps as setSourceRotation; setDestinationTransform calls it
    * only for a finite rotation.
    */
   public final void setDestinationRotation(float value) {
      StateValue property = this.destinationRotationHolder;
      TransformedVector owner = property.owner;
      boolean locking = owner.locking;
      Function0 onChange = property.onChange;
      if (locking) {
         ReentrantLock lock = owner.lock;
         lock.lock();

         try {
            property.value = value;
            property.dirty = false;
            onChange.invoke();
         } finally {
            lock.unlock();
         }
      } else {
         property.value = value;
         property.dirty = false;
         onChange.invoke();
      }
   }

   /**
    * Same store-then-notify steps; setSourceScale calls this and setSourceHeight one after the
    * other, so a rescale runs two change actions.
    */
   public final void setSourceWidth(float value) {
      StateValue property = this.sourceWidthHolder;
      TransformedVector owner = property.owner;
      boolean locking = owner.locking;
      Function0 onChange = property.onChange;
      if (locking) {
         ReentrantLock lock = owner.lock;
         lock.lock();

         try {
            property.value = value;
            property.dirty = false;
            onChange.invoke();
         } finally {
            lock.unlock();
         }
      } else {
         property.value = value;
         property.dirty = false;
         onChange.invoke();
      }
   }

   /**
    * Same store-then-notify steps; setDestinationScale pairs it with setDestinationHeight, running
    * two change actions.
    */
   public final void setDestinationWidth(float value) {
      StateValue property = this.destinationWidthHolder;
      TransformedVector owner = property.owner;
      boolean locking = owner.locking;
      Function0 onChange = property.onChange;
      if (locking) {
         ReentrantLock lock = owner.lock;
         lock.lock();

         try {
            property.value = value;
            property.dirty = false;
            onChange.invoke();
         } finally {
            lock.unlock();
         }
      } else {
         property.value = value;
         property.dirty = false;
         onChange.invoke();
      }
   }

   /**
    * Same store-then-notify steps as the other setters, for the source height.
    */
   public final void setSourceHeight(float value) {
      StateValue property = this.sourceHeightHolder;
      TransformedVector owner = property.owner;
      boolean locking = owner.locking;
      Function0 onChange = property.onChange;
      if (locking) {
         ReentrantLock lock = owner.lock;
         lock.lock();

         try {
            property.value = value;
            property.dirty = false;
            onChange.invoke();
         } finally {
            lock.unlock();
         }
      } else {
         property.value = value;
         property.dirty = false;
         onChange.invoke();
      }
   }

   /**
    * Same store-then-notify steps as the other setters, for the destination height.
    */
   public final void setDestinationHeight(float value) {
      StateValue property = this.destinationHeightHolder;
      TransformedVector owner = property.owner;
      boolean locking = owner.locking;
      Function0 onChange = property.onChange;
      if (locking) {
         ReentrantLock lock = owner.lock;
         lock.lock();

         try {
            property.value = value;
            property.dirty = false;
            onChange.invoke();
         } finally {
            lock.unlock();
         }
      } else {
         property.value = value;
         property.dirty = false;
         onChange.invoke();
      }
   }

   /**
    * Reads through getSourcePosition, so a dirty position is recalculated first.
    */
   public final float getSourceX() {
      return this.getSourcePosition()[0];
   }

   public final float getSourceY() {
      return this.getSourcePosition()[1];
   }

   /**
    * Divides by the context width, so with the default 1.0 context it equals getSourceX. Example:
    * x 250 in a 500 wide context gives 0.5.
    */
   public final double getRelativeSourceX() {
      return (double)this.getSourcePosition()[0] / this.sourceContextWidth;
   }

   public final double getRelativeSourceY() {
      return (double)this.getSourcePosition()[1] / this.sourceContextHeight;
   }

   /**
    * Radius over the smaller context side. Example: radius 50 in a 1000 by 500 context gives 50 /
    * 500 = 0.1, the reverse of the scaling setSourceTransformScaled applies.
    */
   public final double getRelativeSourceRadius() {
      return (double)this.getSourceRadius() / this.getMinContextSize();
   }

   // The larger finite side, or the other side when one is not finite.
   public final float getSourceRadius() {
      float width = this.getSourceWidth();
      float radius;
      // Example: width 3, height 5 gives 5; width 3, height NaN gives 3; a NaN width gives the
      // height even when the height is NaN as well.
      if (Float.isInfinite(width) || Float.isNaN(width)) {
         radius = this.getSourceHeight();
      } else {
         float height = this.getSourceHeight();
         radius = Float.isInfinite(height) || Float.isNaN(height)
            ? this.getSourceWidth()
            : Math.max(this.getSourceWidth(), this.getSourceHeight());
      }

      return radius;
   }

   /**
    * Reference length for relative sizes; with the default context it is 1.0.
    */
   public final double getMinContextSize() {
      return Math.min(this.sourceContextWidth, this.sourceContextHeight);
   }

   /** Second names, as the sticker layers call them: destination and source position and size, and {@link #recycle2}. */
   public final float getDestinationPositionX() {
      return getDestinationX();
   }

   public final float getDestinationPositionY() {
      return getDestinationY();
   }

   public final float getDestinationSize() {
      return getDestinationRadius();
   }

   public final float getSourcePositionX() {
      return getSourceX();
   }

   public final float getSourcePositionY() {
      return getSourceY();
   }

   public final float getSourceSize() {
      return getSourceRadius();
   }

   /**
    * Height goes in as NaN, so a finite radius reaches setSourceScale and keeps the aspect ratio,
    * while a non-finite one keeps the size.
    */
   public final void setRelativeSource(double x, double y, double radius, float rotationInDeg) {
      setSourceTransformScaledNoRotation(x, y, radius, rotationInDeg);
   }

   public final void setDestinationSize(float radius) {
      setDestinationScale(radius);
   }

   public final double getRelativeSize() {
      return getRelativeSourceRadius();
   }

   /**
    * Hands the vector back to the shared pool; it leaves the geometry as it is.
    */
   public final void apply() {
      recycle2();
   }

   public final double getRelativePositionX() {
      return getRelativeSourceX();
   }

   public final double getRelativePositionY() {
      return getRelativeSourceY();
   }

   public final double getReferenceSize() {
      return getMinContextSize();
   }

   public final void setSourceSize(float radius) {
      setSourceScale(radius);
   }

   /**
    * Height goes in as NaN, so a finite radius rescales both sides through setDestinationScale.
    */
   public final void setDestination(float x, float y, float radius, float rotationInDeg) {
      setDestinationTransformNoHeight(x, y, radius, rotationInDeg);
   }

   public final void offsetDestination(float offsetX, float offsetY) {
      translateDestination(offsetX, offsetY);
   }

   /**
    * Widens the int size to double and takes the lock through setTransformation.
    */
   public final void setTransformationSize(Matrix transformation, int width, int height) {
      setTransformation(transformation, width, height);
   }

   public static void setSourcePosition(TransformedVector vector, float x, float y) {
      setSourcePositionKeepRotation(vector, x, y);
   }

   public static void setDestinationWithMask(TransformedVector vector, float x, float y, float rotationInDeg, int updateMask) {
      setDestinationPositionWithMask(vector, x, y, rotationInDeg, updateMask);
   }

   /**
    * Makes the same call as setDestinationWithMask; the mask is applied exactly as given.
    */
   public static void setDestinationPositionWithMask$default(TransformedVector vector, float x, float y, float rotationInDeg, int updateMask) {
      setDestinationPositionWithMask(vector, x, y, rotationInDeg, updateMask);
   }

   public final float getDestinationX() {
      return this.getDestinationPosition()[0];
   }

   public final float getDestinationY() {
      return this.getDestinationPosition()[1];
   }

   // The larger finite side, or the other side when one is not finite.
   public final float getDestinationRadius() {
      // Same selection as getSourceRadius: width 6 and height 2 give 6, a NaN height gives the
      // width.
      float width = this.getDestinationWidth();
      float radius;
      if (Float.isInfinite(width) || Float.isNaN(width)) {
         radius = this.getDestinationHeight();
      } else {
         float height = this.getDestinationHeight();
         radius = Float.isInfinite(height) || Float.isNaN(height)
            ? this.getDestinationWidth()
            : Math.max(this.getDestinationWidth(), this.getDestinationHeight());
      }

      return radius;
   }

   /**
    * Passes NaN sizes so the size is kept, and the current rotation because setSourceTransform
    * stores its rotation argument without a finiteness check.
    */
   public static void setSourcePositionKeepRotation(TransformedVector vector, float x, float y) {
      vector.setSourceTransform(x, y, Float.NaN, Float.NaN, vector.getSourceRotation());
   }

   /**
    * Uses a 1 by 1 context, so relative source values equal absolute ones.
    */
   public static void setTransformation(TransformedVector vector, PooledMatrix transformation) {
      vector.setTransformation(transformation, 1.0, 1.0);
   }

   /**
    * Runs applyTransformation inside the lock when locking is on, otherwise directly.
    */
   public final void setTransformation(Matrix transformation, double width, double height) {
      if (this.locking) {
         Lock lock = this.lock;
         lock.lock();

         try {
            this.applyTransformation(transformation, width, height);
         } finally {
            lock.unlock();
         }
      } else {
         this.applyTransformation(transformation, width, height);
      }
   }

   public final void setTransformation(Matrix transformation, int width, int height) {
      this.setTransformation(transformation, (double)width, (double)height);
   }

   /**
    * Each set bit replaces the matching argument with NaN, which leaves that part unchanged: 1 is
    * x, 2 is y, 4 is the radius, 8 is the rotation. No radius is given, so the size stays as it is
    * whether bit 4 is set or not. Example: mask 5 keeps x and the size, and updates y and the rotation.
    */
   public static void setDestinationPositionWithMask(
      TransformedVector vector, float x, float y, float rotationInDeg, int updateMask
   ) {
      vector.setDestinationTransformNoHeight(
         (updateMask & 1) != 0 ? Float.NaN : x,
         (updateMask & 2) != 0 ? Float.NaN : y,
         Float.NaN,
         (updateMask & 8) != 0 ? Float.NaN : rotationInDeg
      );
   }

   /**
    * Height goes in as NaN, so a finite radius scales both sides proportionally through
    * setDestinationScale and a non-finite radius keeps the size.
    */
   public final void setDestinationTransformNoHeight(float x, float y, float radius, float rotationInDeg) {
      this.setDestinationTransform(x, y, radius, Float.NaN, rotationInDeg);
   }

   // Non-finite values leave the matching part unchanged; a single finite side scales proportionally.
   public final void setDestinationTransform(float x, float y, float width, float height, float rotationInDeg) {
      // Coordinates are written straight into the stored array, so one that is not finite keeps
      // whatever the array already holds.
      DerivedArrayValue position = this.destinationPosition;
      if (this.locking) {
         Lock lock = this.lock;
         lock.lock();

         try {
            // Size cases: only width finite scales by width; both finite sets both sides; neither
            // finite keeps the size; only height finite scales by height. Example: width 80,
            // height NaN on a 200 by 100 shape gives ratio 2, so 80 by 40.
            if (!Float.isInfinite(width) && !Float.isNaN(width) && (Float.isInfinite(height) || Float.isNaN(height))) {
               this.setDestinationScale(width);
            } else if (!Float.isInfinite(width) && !Float.isNaN(width) || Float.isInfinite(height) || Float.isNaN(height)) {
               if (!Float.isInfinite(width) && !Float.isNaN(width) && !Float.isInfinite(height) && !Float.isNaN(height)) {
                  this.setDestinationWidth(width);
                  this.setDestinationHeight(height);
               }
            } else {
               this.setDestinationScale(height);
            }

            // Rotation is written only when finite; otherwise the stored rotation stays.
            if (!Float.isInfinite(rotationInDeg) && !Float.isNaN(rotationInDeg)) {
               this.setDestinationRotation(rotationInDeg);
            }

            // Records whether x was written, so one onChange runs when either coordinate or both
            // change, and none runs when neither does.
            boolean isUpdated;
            if (!Float.isInfinite(x) && !Float.isNaN(x)) {
               ((float[]) position.value)[0] = x;
               isUpdated = true;
            } else {
               isUpdated = false;
            }

            if (!Float.isInfinite(y) && !Float.isNaN(y)) {
               ((float[]) position.value)[1] = y;
               position.dirty = false;
               position.onChange.invoke();
            } else if (isUpdated) {
               position.dirty = false;
               position.onChange.invoke();
            }
         } finally {
            lock.unlock();
         }
      } else {
         if (!Float.isInfinite(width) && !Float.isNaN(width) && (Float.isInfinite(height) || Float.isNaN(height))) {
            this.setDestinationScale(width);
         } else if (!Float.isInfinite(width) && !Float.isNaN(width) || Float.isInfinite(height) || Float.isNaN(height)) {
            if (!Float.isInfinite(width) && !Float.isNaN(width) && !Float.isInfinite(height) && !Float.isNaN(height)) {
               this.setDestinationWidth(width);
               this.setDestinationHeight(height);
            }
         } else {
            this.setDestinationScale(height);
         }

         if (!Float.isInfinite(rotationInDeg) && !Float.isNaN(rotationInDeg)) {
            this.setDestinationRotation(rotationInDeg);
         }

         boolean isUpdated;
         if (!Float.isInfinite(x) && !Float.isNaN(x)) {
            ((float[]) position.value)[0] = x;
            isUpdated = true;
         } else {
            isUpdated = false;
         }

         if (!Float.isInfinite(y) && !Float.isNaN(y)) {
            ((float[]) position.value)[1] = y;
         } else if (!isUpdated) {
            // Neither coordinate was finite: leave without clearing dirty or running onChange, as
            // the locked branch also does.
            return;
         }

         position.dirty = false;
         position.onChange.invoke();
      }
   }

   // Scales width and height so that the larger side equals the radius, keeping the aspect ratio.
   public final void setDestinationScale(float radius) {
      // The ratio comes from the current sides before either is overwritten; a zero or non-finite
      // side gives a non-finite ratio, which falls back to 1.
      float ratio = this.getDestinationWidth() / this.getDestinationHeight();
      if (Float.isInfinite(ratio) || Float.isNaN(ratio)) {
         ratio = 1.0F;
      }

      // Examples: 200 by 100 with radius 50 gives ratio 2, so 50 by 25; 100 by 200 with radius 50
      // gives ratio 0.5, so 25 by 50. A NaN side makes this comparison false and takes the second
      // branch.
      if (this.getDestinationWidth() >= this.getDestinationHeight()) {
         this.setDestinationWidth(radius);
         this.setDestinationHeight(radius / ratio);
      } else {
         this.setDestinationWidth(ratio * radius);
         this.setDestinationHeight(radius);
      }
   }

   /**
    * Height goes in as NaN, so a finite relative radius scales the source proportionally.
    */
   public final void setSourceTransformScaledNoRotation(double x, double y, double radius, float rotationInDeg) {
      this.setSourceTransformScaled(x, y, radius, Double.NaN, rotationInDeg);
   }

   // Values are relative to the source context size; non-finite values leave the matching part unchanged.
   public final void setSourceTransformScaled(
      double x, double y, double width, double height, float rotationInDeg
   ) {
      // Sizes are multiplied by the smaller context side, x by the context width and y by the
      // context height. Example: in a 1000 by 500 context, x 0.5, y 0.5 and width 0.1 give
      // position 500, 250 and radius 50.
      DerivedArrayValue position = this.sourcePosition;
      if (this.locking) {
         Lock lock = this.lock;
         lock.lock();

         try {
            if (!Double.isInfinite(width) && !Double.isNaN(width) && (Double.isInfinite(height) || Double.isNaN(height))) {
               // Same four size cases as setDestinationTransform, with each relative size
               // converted to source units before it is set.
               this.setSourceScale((float)(width * this.getMinContextSize()));
            } else if (!Double.isInfinite(width) && !Double.isNaN(width) || Double.isInfinite(height) || Double.isNaN(height)) {
               if (!Double.isInfinite(width) && !Double.isNaN(width) && !Double.isInfinite(height) && !Double.isNaN(height)) {
                  this.setSourceWidth((float)(width * this.getMinContextSize()));
                  this.setSourceHeight((float)(height * this.getMinContextSize()));
               }
            } else {
               this.setSourceScale((float)(height * this.getMinContextSize()));
            }

            if (!Float.isInfinite(rotationInDeg) && !Float.isNaN(rotationInDeg)) {
               this.setSourceRotation(rotationInDeg);
            }

            // x and y each clear dirty and run onChange separately, so setting both runs the
            // action twice; a non-finite coordinate leaves its slot untouched.
            if (!Double.isInfinite(x) && !Double.isNaN(x)) {
               ((float[]) position.value)[0] = (float)(x * this.sourceContextWidth);
               position.dirty = false;
               position.onChange.invoke();
            }

            if (!Double.isInfinite(y) && !Double.isNaN(y)) {
               ((float[]) position.value)[1] = (float)(y * this.sourceContextHeight);
               position.dirty = false;
               position.onChange.invoke();
            }
         } finally {
            lock.unlock();
         }
      } else {
         if (!Double.isInfinite(width) && !Double.isNaN(width) && (Double.isInfinite(height) || Double.isNaN(height))) {
            this.setSourceScale((float)(this.getMinContextSize() * width));
         } else if (!Double.isInfinite(width) && !Double.isNaN(width) || Double.isInfinite(height) || Double.isNaN(height)) {
            if (!Double.isInfinite(width) && !Double.isNaN(width) && !Double.isInfinite(height) && !Double.isNaN(height)) {
               this.setSourceWidth((float)(this.getMinContextSize() * width));
               this.setSourceHeight((float)(this.getMinContextSize() * height));
            }
         } else {
            this.setSourceScale((float)(this.getMinContextSize() * height));
         }

         if (!Float.isInfinite(rotationInDeg) && !Float.isNaN(rotationInDeg)) {
            this.setSourceRotation(rotationInDeg);
         }

         if (!Double.isInfinite(x) && !Double.isNaN(x)) {
            ((float[]) position.value)[0] = (float)(x * this.sourceContextWidth);
            position.dirty = false;
            position.onChange.invoke();
         }

         if (!Double.isInfinite(y) && !Double.isNaN(y)) {
            ((float[]) position.value)[1] = (float)(y * this.sourceContextHeight);
            position.dirty = false;
            position.onChange.invoke();
         }
      }
   }

   // Scales width and height so that the larger side equals the radius, keeping the aspect ratio.
   public final void setSourceScale(float radius) {
      // Same proportional rule and ratio fallback as setDestinationScale, applied to the source
      // sides.
      float ratio = this.getSourceWidth() / this.getSourceHeight();
      if (Float.isInfinite(ratio) || Float.isNaN(ratio)) {
         ratio = 1.0F;
      }

      if (this.getSourceWidth() >= this.getSourceHeight()) {
         this.setSourceWidth(radius);
         this.setSourceHeight(radius / ratio);
      } else {
         this.setSourceWidth(ratio * radius);
         this.setSourceHeight(radius);
      }
   }

   /**
    * Size follows the same four cases as setDestinationTransform, but rotation, x and y are always
    * written, finite or not, and the position runs onChange exactly once.
    */
   public final void setSourceTransform(float x, float y, float width, float height, float rotationInDeg) {
      DerivedArrayValue position = this.sourcePosition;
      if (this.locking) {
         Lock lock = this.lock;
         lock.lock();

         try {
            if (!Float.isInfinite(width) && !Float.isNaN(width) && (Float.isInfinite(height) || Float.isNaN(height))) {
               this.setSourceScale(width);
            } else if (!Float.isInfinite(width) && !Float.isNaN(width) || Float.isInfinite(height) || Float.isNaN(height)) {
               if (!Float.isInfinite(width) && !Float.isNaN(width) && !Float.isInfinite(height) && !Float.isNaN(height)) {
                  this.setSourceWidth(width);
                  this.setSourceHeight(height);
               }
            } else {
               this.setSourceScale(height);
            }

            // No finiteness check here; to keep the rotation, pass the current one, as
            // setSourcePositionKeepRotation does.
            this.setSourceRotation(rotationInDeg);
            float[] value = (float[]) position.value;
            value[0] = x;
            value[1] = y;
            position.dirty = false;
            position.onChange.invoke();
         } finally {
            lock.unlock();
         }
      } else {
         if (!Float.isInfinite(width) && !Float.isNaN(width) && (Float.isInfinite(height) || Float.isNaN(height))) {
            this.setSourceScale(width);
         } else if (!Float.isInfinite(width) && !Float.isNaN(width) || Float.isInfinite(height) || Float.isNaN(height)) {
            if (!Float.isInfinite(width) && !Float.isNaN(width) && !Float.isInfinite(height) && !Float.isNaN(height)) {
               this.setSourceWidth(width);
               this.setSourceHeight(height);
            }
         } else {
            this.setSourceScale(height);
         }

         this.setSourceRotation(rotationInDeg);
         float[] value = (float[]) position.value;
         value[0] = x;
         value[1] = y;
         position.dirty = false;
         position.onChange.invoke();
      }
   }

   /**
    * Writes both coordinates into the stored array with no finiteness check, then clears dirty and
    * runs onChange once.
    */
   public final void setDestinationPosition(float x, float y) {
      DerivedArrayValue position = this.destinationPosition;
      if (this.locking) {
         Lock lock = this.lock;
         lock.lock();

         try {
            float[] value = (float[]) position.value;
            value[0] = x;
            value[1] = y;
            position.dirty = false;
            position.onChange.invoke();
         } finally {
            lock.unlock();
         }
      } else {
         float[] value = (float[]) position.value;
         value[0] = x;
         value[1] = y;
         position.dirty = false;
         position.onChange.invoke();
      }
   }

   public final void translateDestination(float offsetX, float offsetY) {
      // The current coordinates are read through the getters before the lock is taken, so a dirty
      // position is recalculated first. Example: at (10, 20), offset (5, -3) gives (15, 17).
      float x = this.getDestinationX();
      float y = this.getDestinationY();
      DerivedArrayValue position = this.destinationPosition;
      if (this.locking) {
         ReentrantLock lock = this.lock;
         lock.lock();

         try {
            float[] value = (float[]) position.value;
            value[0] = x + offsetX;
            value[1] = y + offsetY;
            position.dirty = false;
            position.onChange.invoke();
         } finally {
            lock.unlock();
         }
      } else {
         float[] value = (float[]) position.value;
         value[0] = x + offsetX;
         value[1] = y + offsetY;
         position.dirty = false;
         position.onChange.invoke();
      }
   }

   /**
    * Takes no lock itself; setTransformation and applyTransformationLocked wrap it with the lock.
    */
   public final void applyTransformation(Matrix transformation, double srcContextWidth, double srcContextHeight) {
      this.sourceContextWidth = srcContextWidth;
      this.sourceContextHeight = srcContextHeight;
      // A null matrix resets the transformation to identity.
      if (transformation == null) {
         this.transformation.reset();
      } else {
         this.transformation.set(transformation);
      }

      // The inverse is refilled from the new matrix on every call, so the two stay paired.
      this.transformation.invert(this.inverseTransformation);
      // Destination values get recomputed from the source, or the other way round.
      this.destinationWidth.dirty = !this.sourceWidth.dirty;
      // Example: right after setSourceWidth the source width is clean, so destination width turns
      // dirty and is recomputed on its next read; if the source width is dirty, destination width
      // is left clean. Source flags are never changed here.
      this.destinationHeight.dirty = !this.sourceHeight.dirty;
      this.destinationPosition.dirty = !this.sourcePosition.dirty;
      this.destinationRotation.dirty = !this.sourceRotation.dirty;
   }

   @Override
   public final void recycle2() {
      // Releases this instance to the shared pool that obtain draws from; recycle and apply both
      // end here.
      UPDATE_HANDLER.release(this);
   }

   @Override
   public final void recycle() {
      recycle2();
   }

   @Override
   public final void setNext(Listener next) {
      this.next = next;
   }

   @Override
   public final Listener getNext() {
      return this.next;
   }

   @Override
   public final void setOwner(AssetType listener) {
      this.listener = listener;
   }

   @Override
   public final AssetType getOwner() {
      return this.listener;
   }

   @Override
   public final void onRecycled() {
   }

   @Override
   public final void finalize() {
   }

   /**
    * Both matrices are obtained as permanent pool matrices and kept in final fields; the context
    * starts at 1 by 1 and locking is off.
    */
   public TransformedVector() {
      this.locking = false;
      this.lock = new ReentrantLock();
      this.sourceContextWidth = 1.0;
      this.sourceContextHeight = 1.0;
      this.transformation = PooledMatrix.obtainPermanent();
      this.inverseTransformation = PooledMatrix.obtainPermanent();
      // The tag arguments only select the constructor variant for each property.
      PropertyChangeAction sourceRotationChange = new PropertyChangeAction(this, 6);
      // Each property is built with this vector as owner and its own change action bound to this
      // vector.
      this.sourceRotation = new DerivedFloatProperty(this, sourceRotationChange, 0);
      PropertyChangeAction destinationRotationChange = new PropertyChangeAction(this, 2);
      this.destinationRotation = new DerivedFloatProperty(this, destinationRotationChange, (BaseMarker) null);
      PropertyChangeAction sourceWidthChange = new PropertyChangeAction(this, 7);
      this.sourceWidth = new DerivedFloatProperty(this, sourceWidthChange, (Object) null);
      PropertyChangeAction destinationWidthChange = new PropertyChangeAction(this, 3);
      this.destinationWidth = new DerivedFloatProperty(this, destinationWidthChange, (OverloadMarker) null);
      PropertyChangeAction sourceHeightChange = new PropertyChangeAction(this, 4);
      this.sourceHeight = new DerivedFloatProperty(this, sourceHeightChange);
      PropertyChangeAction destinationHeightChange = new PropertyChangeAction(this, 0);
      this.destinationHeight = new DerivedFloatProperty(this, destinationHeightChange, (UriSourceMarker) null);
      // Each position starts as a fresh [0, 0] array; the position setters write into whichever
      // array is stored.
      float[] initialSourcePosition = {0.0F, 0.0F};
      this.sourcePosition = new DerivedArrayValue(
         this, initialSourcePosition, new PositionCalculation(this, 1), new PropertyChangeAction(this, 5)
      );
      float[] initialDestinationPosition = {0.0F, 0.0F};
      this.destinationPosition = new DerivedArrayValue(
         this, initialDestinationPosition, new PositionCalculation(this, 0), new PropertyChangeAction(this, 1)
      );
      // After these assignments the holders and the plain fields name the same eight objects.
      this.sourcePositionHolder = this.sourcePosition;
      this.destinationPositionHolder = this.destinationPosition;
      this.sourceRotationHolder = this.sourceRotation;
      this.destinationRotationHolder = this.destinationRotation;
      this.sourceWidthHolder = this.sourceWidth;
      this.destinationWidthHolder = this.destinationWidth;
      this.sourceHeightHolder = this.sourceHeight;
      this.destinationHeightHolder = this.destinationHeight;
   }

   @Override
   public final String toString() {
      // Calls the getters, so printing may run pending recalculations; the two positions print as
      // array references, not their contents.
      return "TransformedVector(sourceContextWidth="
         + this.sourceContextWidth
         + ", sourceContextHeight="
         + this.sourceContextHeight
         + ", transformation="
         + this.transformation
         + ", sourceRotationRaw="
         + this.getSourceRotation()
         + ", destinationRotationRaw="
         + this.getDestinationRotation()
         + ", sourceRadiusRaw="
         + this.getSourceRadius()
         + ", destinationRadiusRaw="
         + this.getDestinationRadius()
         + ", sourcePositionRaw="
         + this.getSourcePosition()
         + ", destinationPositionRaw="
         + this.getDestinationPosition()
         + ")";
   }

   @Override
   public final void reset() {
      // Marks all eight properties dirty, so each getter recalculates on its next read, and
      // returns both matrices and the context to identity and 1 by 1.
      this.inverseTransformation.reset();
      this.transformation.reset();
      this.sourceContextWidth = 1.0;
      this.sourceContextHeight = 1.0;
      this.sourceWidth.dirty = true;
      this.sourceHeight.dirty = true;
      this.sourcePosition.dirty = true;
      this.sourceRotation.dirty = true;
      this.destinationWidth.dirty = true;
      this.destinationHeight.dirty = true;
      this.destinationPosition.dirty = true;
      this.destinationRotation.dirty = true;
   }

   /** A vector from the shared pool; recycle() gives it back. */
   public static TransformedVector obtain() {
      // The pool's result is cast, so the pool must hold only TransformedVector instances.
      return (TransformedVector) UPDATE_HANDLER.acquire();
   }

   /** setTransformation (which takes the lock) with the context size as floats. */
   public final void applyTransformationLocked(Matrix transformation, float width, float height) {
      this.setTransformation(transformation, (double) width, (double) height);
   }
}
