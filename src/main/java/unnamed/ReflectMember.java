package unnamed;

import java.lang.reflect.Member;

/**
 * A Java class member seen through reflection.
 */
public abstract class ReflectMember {
    public abstract Member getMember();

    public boolean isSynthetic() {
        return getMember().isSynthetic();
    }
}
