/*
 * Decides whether a server certificate chain is accepted, checking it against a certificate
 * bundled in the app's assets. The certificate is read once, in the constructor, so each new
 * instance reads the asset again. checkServerTrusted requires every certificate in the chain to be
 * within its validity period and signed by the next one. It also requires at least one certificate
 * that is either signed by the bundled certificate's key or carries that same public key.
 */
package app.network;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class PinnedTrustManager implements X509TrustManager {
    /**
     * Parsed from the tb_com.cer asset and used only for its public key.
     */
    X509Certificate serverCert;

    public PinnedTrustManager(Context context) throws IOException, CertificateException {
        serverCert = loadCertificate(context);
    }

    private X509Certificate loadCertificate(Context context) throws IOException, CertificateException {
        InputStream inSt = context.getAssets().open("tb_com.cer");
        CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
        X509Certificate result = (X509Certificate) certFactory.generateCertificate(inSt);
        inSt.close();
        return result;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain == null) {
            throw new CertificateException("Certificate chain is null");
        }
        if (chain.length <= 0) {
            throw new CertificateException("Certificate chain is empty");
        }
        // Becomes true once any certificate in the chain matches the bundled one. Checking
        // continues, so a later expired or unlinked certificate still rejects the chain.
        boolean pinned = false;
        for (int i = 0; i < chain.length; i++) {
            X509Certificate cert = chain[i];
            // Throws a CertificateException subtype when the certificate is not yet valid or has
            // expired, which rejects the whole chain.
            cert.checkValidity(); // 检查证书是否过期
            try {
                // Succeeds when this certificate was signed by the bundled certificate's key, e.g.
                // a server leaf issued by the bundled CA. A CertificateException from verify
                // propagates and is not caught here.
                cert.verify(serverCert.getPublicKey()); // 验证证书是否有效
                pinned = true;
            } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchProviderException
                    | SignatureException e) {
                // not signed by the bundled certificate
            }
            // Also pins when the bundled certificate is this certificate itself, or shares its
            // key.
            if (cert.getPublicKey().equals(serverCert.getPublicKey())) {
                pinned = true;
            }
            // every certificate has to be signed by the next one in the chain
            if (i + 1 < chain.length) {
                try {
                    // Checks that chain[i] was signed by chain[i + 1]; the last certificate has no
                    // successor and is only checked for validity and the pin.
                    cert.verify(chain[i + 1].getPublicKey());
                } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchProviderException
                        | SignatureException e) {
                    throw new CertificateException(e);
                }
            }
        }
        if (!pinned) {
            throw new CertificateException("Certificate chain does not match the bundled certificate");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
