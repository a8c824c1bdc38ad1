import com.apigee.flow.execution.ExecutionContext;
import com.apigee.flow.execution.ExecutionResult;
import com.apigee.flow.execution.spi.Execution;
import com.apigee.flow.message.MessageContext;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.RSAEncrypter;
import com.nimbusds.jose.jwk.RSAKey;

/**
 * Apigee Java callout: reads flow variables "jwsPayload" and "rsaKey", writes "jweString". Any
 * failure in between leaves "jweString" unset and aborts the flow.
 */
public class HelloJava implements Execution {


/*
    extracts jws string from jwsPayload, encrypts it and
    stores the encrypted token in jweString
 */

    public ExecutionResult execute(MessageContext messageContext, ExecutionContext executionContext) {
        ExecutionResult result;
        try {

            // Create a JWE header with RSA-OAEP-256 and A128CBC-HS256 algorithms
            JWEHeader header = new JWEHeader(JWEAlgorithm.RSA_OAEP_256, EncryptionMethod.A128CBC_HS256);

            // The cast requires a String; any other type throws ClassCastException, which the
            // catch below turns into ABORT.
            String payloadString = (String) messageContext.getVariable("jwsPayload");


            Payload jwsPayload = new Payload(payloadString); 

            // Create a JWE object with the payload and headers
            JWEObject jweObject = new JWEObject(header, jwsPayload);

            // Get the recipient's RSA public key
            RSAKey recipientPublicKey = (RSAKey) messageContext.getVariable("rsaKey");

            // Encrypt with the recipient's public key
            RSAEncrypter encrypter = new RSAEncrypter(recipientPublicKey);
            // RSA-OAEP-256 wraps a fresh content key with the public key, so two runs on the same
            // payload give different tokens.
            jweObject.encrypt(encrypter);

            // Serialize the JWE
            String jweSerializedString = jweObject.serialize();

            messageContext.setVariable("jweString", jweSerializedString);



            result = ExecutionResult.SUCCESS;
        }
        catch (Exception ex) {
            // The exception is dropped without logging, so callers see only ABORT.
            result = ExecutionResult.ABORT;
        }
        return result;
    }
}
