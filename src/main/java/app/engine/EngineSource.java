package app.engine;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/** A source of JCE engines by algorithm name, with no provider named. */
public interface EngineSource {
    Object getInstance(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
