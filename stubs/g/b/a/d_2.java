// Stand-in for XXPermissions' OnPermissionCallback.
package g.b.a;

import java.util.List;

public interface d_2 {
    void a(List<String> permissions, boolean all);

    void b(List<String> permissions, boolean never);
}
