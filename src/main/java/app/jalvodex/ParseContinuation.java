/*
 * Continuation for AssetLoader.populateAssetSource: on resume it stores the result, sets the sign
 * bit of flags and calls that method again with itself.
 */
package app.jalvodex;

public final class ParseContinuation extends Rc.c_2 {
      public final AssetLoader owner;
      public int flags;

      public Object result;

      public String url;
      public AssetLoader parser;
      public Object first;
      public Object second;
      public int state;

      public ParseContinuation(AssetLoader owner, Pc.f_2 completion) {
          super(completion);
          this.owner = owner;
      }

      @Override
      public final Object invokeSuspend(Object result) {
          this.result = result;
          this.flags |= 0x80000000;
          // Every other argument is null, so the method has to take what it needs from this
          // object's fields.
          return this.owner.populateAssetSource(null, null, null, this);
      }
   }
