/*
 * A ProgressBar subclass that adds no behaviour. Its three constructors pass straight to
 * ProgressBar, so it can be created from code or from XML layouts.
 */
package ralranor.me.com.ralranor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RALRANORLoading extends ProgressBar{
	public RALRANORLoading(Context context) {
		super(context);
	}

	public RALRANORLoading(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RALRANORLoading(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
}
