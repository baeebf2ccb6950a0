/*
 * A set of MaskHolders that does not keep its entries alive. Helpers add masks with put and search
 * them through the iterator.
 */
package ralranor.me.com.ralranor.view.circle;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public class MaskPool implements Iterable<MaskHolder>{

    private final Set<MaskHolder> POOL;
    
    public MaskPool() {
        // Backed by a WeakHashMap, so a holder disappears from the set once nothing else
        // references it strongly.
        POOL = Collections.newSetFromMap( new WeakHashMap<MaskHolder, Boolean>());
    }
    
    public void put(MaskHolder mask) {
        POOL.add(mask);
    }

    @Override
    public Iterator<MaskHolder> iterator() {
        return POOL.iterator();
    }
}
