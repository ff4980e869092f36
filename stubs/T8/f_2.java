// Stand-in for okhttp's interceptor chain under the obfuscated name T8.f_2; hands on to okhttp3.Interceptor.Chain.
package T8;

public final class f_2 {
    public final okhttp3.Interceptor.Chain chain;

    public f_2(okhttp3.Interceptor.Chain chain) {
        this.chain = chain;
    }
}
