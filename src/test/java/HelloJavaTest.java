/*
 * Checks HelloJava through shared flow variables: each test sets "jwsPayload" (and maybe
 * "rsaKey"), runs execute, then reads "jweString". With a key, the output must decrypt to the
 * payload under the key's private half; without one, execute must ABORT and leave "jweString"
 * unset.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.apigee.flow.execution.ExecutionResult;
import com.apigee.flow.message.MessageContext;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.crypto.RSADecrypter;
import com.nimbusds.jose.jwk.RSAKey;
import com.nimbusds.jose.jwk.gen.RSAKeyGenerator;
import org.junit.Test;

public class HelloJavaTest {
    /**
     * JUnit 4 makes a new instance per test, so variables never carry over between tests.
     */
    private final MessageContext messageContext = new MessageContext();

    @Test
    public void encryptsPayloadForTheKey() throws Exception {
        RSAKey rsaKey = new RSAKeyGenerator(2048).generate();
        messageContext.setVariable("jwsPayload", "a.b.c");
        messageContext.setVariable("rsaKey", rsaKey.toPublicJWK());
        assertEquals(ExecutionResult.SUCCESS, new HelloJava().execute(messageContext, null));
        JWEObject jwe = JWEObject.parse((String) messageContext.getVariable("jweString"));
        jwe.decrypt(new RSADecrypter(rsaKey));
        assertEquals("a.b.c", jwe.getPayload().toString());
    }

    @Test
    public void abortsWithoutKey() {
        messageContext.setVariable("jwsPayload", "a.b.c");
        assertEquals(ExecutionResult.ABORT, new HelloJava().execute(messageContext, null));
        assertNull(messageContext.getVariable("jweString"));
    }
}
