package typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import app.types.TypeUtils;

/**
 * Represents a generic type. Clients create a direct anonymous subclass of
 * this class, which lets the type argument be read at runtime.
 */
public class TypeToken {
  /**
   * Canonicalized type argument; equality and hashing both work from it.
   */
  public final Type type;
  public final Class rawType;
  public final int hash;

  /** Constructs a type token from the type argument of the direct subclass. */
  public TypeToken() {
    // The generic superclass keeps the type argument at runtime; a plain getClass() would lose it.
    Type superclass = getClass().getGenericSuperclass();
    if (superclass instanceof ParameterizedType) {
      ParameterizedType parameterized = (ParameterizedType) superclass;
      // Only a direct subclass names TypeToken as its generic superclass; deeper subclasses reach
      // the final throw.
      if (parameterized.getRawType() == TypeToken.class) {
        this.type = TypeUtils.canonicalize(parameterized.getActualTypeArguments()[0]);
        this.rawType = TypeUtils.getRawType(type);
        this.hash = type.hashCode();
        return;
      }
    } else if (superclass == TypeToken.class) {
      // User created subclass of TypeToken that doesn't specify type.
      throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code"
          + " shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
    }
    throw new IllegalStateException("Must only create direct subclasses of TypeToken");
  }

  /** Gets underlying {@code Type} instance.  */
  public final Type getType() {
    return type;
  }

  @Override
  public final boolean equals(Object o) {
    // Two tokens with equal types are equal even when they come from different anonymous
    // subclasses.
    return o instanceof TypeToken
        && TypeUtils.typesEqual(type, ((TypeToken) o).type);
  }

  @Override
  public final int hashCode() {
    return hash;
  }

  @Override
  public final String toString() {
    return TypeUtils.typeToString(type);
  }

  /**
   * For a type already known at runtime; no subclass is needed and null is rejected.
   */
  public TypeToken(Type type) {
    this.type = TypeUtils.canonicalize(Objects.requireNonNull(type));
    this.rawType = TypeUtils.getRawType(this.type);
    hash = this.type.hashCode();
  }

}
