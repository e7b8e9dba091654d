/*
 * Groupie nested group that always exposes one header group and exposes the groups added after it
 * only while showAll is true. getGroupCount, getGroup and getPosition define that visible
 * structure, with the header at index 0 and each added group shifted up by one. Child change
 * callbacks are forwarded to the parent only when the reporting group is visible, so hidden
 * children emit no notifications for rows the adapter is not showing. add records every group in
 * items but notifies an insertion only while expanded.
 */
package unnamed;

import com.xwray.groupie.Group;
import com.xwray.groupie.NestedGroup;

import java.util.ArrayList;
import java.util.List;

public class LeadingItemGroup extends NestedGroup {

	private final Group head;

	private final List<Group> items = new ArrayList<>();

	/**
	 * While false, getGroupCount returns 1, and notifications from every group other than the
	 * header are dropped.
	 */
	private boolean showAll = false;

	/**
	 * The bound makes the header both a Group and a GroupHeader; attachToGroup registers this
	 * group as its observer, so the header's own changes arrive in the callbacks below.
	 */
	public <T extends Group & GroupHeader> LeadingItemGroup(T head) {
		this.head = head;
		head.attachToGroup(this);
	}

	public boolean isShowingAll() {
		return showAll;
	}

	private boolean isItemVisible(Group item) {
		// Identity comparison: the header counts as visible in both states, and other groups only
		// when expanded.
		return showAll || item == head;
	}

	@Override
	public void onItemRangeChanged(Group who, int positionStart, int itemCount) {
		if (isItemVisible(who)) {
			super.onItemRangeChanged(who, positionStart, itemCount);
		}
	}

	@Override
	public void onItemRangeChanged(Group who, int positionStart, int itemCount, Object payload) {
		if (isItemVisible(who)) {
			super.onItemRangeChanged(who, positionStart, itemCount, payload);
		}
	}

	@Override
	public void onItemMoved(Group who, int fromPosition, int toPosition) {
		if (isItemVisible(who)) {
			super.onItemMoved(who, fromPosition, toPosition);
		}
	}

	@Override
	public void onItemRangeInserted(Group who, int positionStart, int itemCount) {
		if (isItemVisible(who)) {
			super.onItemRangeInserted(who, positionStart, itemCount);
		}
	}

	@Override
	public void onItemRangeRemoved(Group who, int positionStart, int itemCount) {
		if (isItemVisible(who)) {
			super.onItemRangeRemoved(who, positionStart, itemCount);
		}
	}

	@Override
	public void onItemInserted(Group who, int position) {
		if (isItemVisible(who)) {
			super.onItemInserted(who, position);
		}
	}

	@Override
	public void onItemChanged(Group who, int position) {
		if (isItemVisible(who)) {
			super.onItemChanged(who, position);
		}
	}

	@Override
	public void onItemChanged(Group who, int position, Object payload) {
		if (isItemVisible(who)) {
			super.onItemChanged(who, position, payload);
		}
	}

	@Override
	public void onItemRemoved(Group who, int position) {
		if (isItemVisible(who)) {
			super.onItemRemoved(who, position);
		}
	}

	@Override
	public void add(Group who) {
		// super.add attaches the child as NestedGroup does, so its later change callbacks reach
		// the filtered overrides here.
		super.add(who);
		if (showAll) {
			// pos is read before items.add, so it is the flat row index where the new group
			// starts; e.g. a 1-row header plus one expanded 3-row child gives pos 4.
			int pos = getItemCount();
			items.add(who);
			notifyItemRangeInserted(pos, who.getItemCount());
		} else {
			items.add(who);
		}
	}

	@Override
	public Group getGroup(int position) {
		// Position n above 0 maps to items[n - 1], e.g. position 2 is the second added group; an
		// index past the end throws from List.get.
		return position == 0 ? head : items.get(position - 1);
	}

	@Override
	public int getGroupCount() {
		return 1 + (showAll ? items.size(): 0);
	}

	@Override
	public int getPosition(Group who) {
		if (who == head) {
			return 0;
		}
		int pos = items.indexOf(who);
		// Returns -1 when who is neither the header nor an added group.
		return pos >= 0 ? pos + 1 : -1;
	}
}
