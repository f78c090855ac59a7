/*
 * Signs a purchase JSON with a freshly generated RSA key pair and checks Security.verifyPurchase
 * against it: the matching key over the same data passes, and a signature over different data
 * fails.
 */
package com.bridavik.sbfitness.AppUtils;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    private static final String PURCHASE = "{\"productId\":\"fitness_yearly\",\"purchaseToken\":\"t\"}";

    @Test
    public void onlyASignatureOfTheKeyOverTheSameDataPasses() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        // verifyPurchase is given a SHA1withRSA signature over the UTF-8 bytes and the encoded
        // public key, both as Base64 without line wraps.
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(PURCHASE.getBytes("UTF-8"));
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
        String key = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);

        assertTrue(Security.verifyPurchase(key, PURCHASE, signature));
        // Changing one word of the JSON makes the same signature fail.
        assertFalse(Security.verifyPurchase(key, PURCHASE.replace("yearly", "monthly"), signature));
        // the app's own key is empty: nothing verifies
        assertFalse(Security.verifyPurchase(Constants.base64Key, PURCHASE, signature));
    }
}
