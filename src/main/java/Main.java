import com.apigee.flow.message.MessageContext;
import com.nimbusds.jose.jwk.JWK;
import java.nio.file.Files;
import java.nio.file.Path;

/** Does the host's part: runs HelloJava on a payload and the JWK in a file. */
public class Main {
    /**
     * args[0] is the payload, args[1] a JWK file path; fewer than two arguments throws.
     */
    public static void main(String[] args) throws Exception {
        MessageContext messageContext = new MessageContext();
        messageContext.setVariable("jwsPayload", args[0]);
        messageContext.setVariable("rsaKey", JWK.parse(Files.readString(Path.of(args[1]))));
        System.out.println(new HelloJava().execute(messageContext, null));
        Object jweString = messageContext.getVariable("jweString");
        // Unset on abort; then only the result prints.
        if (jweString != null) {
            System.out.println(jweString);
        }
    }
}
