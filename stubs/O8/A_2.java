// Stand-in for okhttp's OkHttpClient under the obfuscated name O8.A_2: it is a real okhttp3.OkHttpClient.
package O8;

public class A_2 extends okhttp3.OkHttpClient {
    public A_2() {
        super();
    }
}
