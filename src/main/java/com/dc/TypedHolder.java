/*
 * Wraps a single object in target and implements many unrelated callback interfaces by casting
 * target to whatever type each method expects, so a method only works on an instance built by the
 * constructor that stores that type. The constructors set kind and either wrap a given object or
 * create their own target: a header map, a counter array, a 4-byte buffer, a cached thread pool or
 * a 16-slot item list. Behaviours include route-transfer handling, lock-free counter updates, ID3
 * tag peeking, request header building, profile-installer result logging, layout edge
 * measurements, big-endian stream reads and digest updates.
 */
package com.dc;

import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentName;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.D.n;
import com.I1.H;
import com.I1.h0;
import com.L1.y;
import com.Qc.W;
import com.T1.D;
import com.V1.t;
import com.bc.U;
import com.bc.V;
import com.bc.c0;
import com.ea.m;
import com.f2.o;
import com.f3.K;
import com.f3.L;
import com.f3.M;
import com.f3.N;
import com.f3.r;
import com.f3.v;
import com.f3.w;
import com.f3.x;
import com.hc.P;
import com.k9.s;
import com.l3.g0;
import com.l9.B2;
import com.l9.N0;
import com.l9.x2;
import com.n6.p;
import com.n6.q;
import com.o2.B;
import com.o2.E;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TypedHolder implements v, com.i3.e, com.E6.a, g0, s, com.m2.g, q, com.n6.a, E, com.o4.a, com.u3.b_2,
		com.q6.h, com.g6.i, com.tc.i {
	// selects which of the merged behaviours this instance provides
	public int kind;
	/**
	 * Its runtime type is fixed by the constructor; calling a method that casts it to another type
	 * throws ClassCastException.
	 */
	public final Object target;

	public TypedHolder(Object object, int kind) {
		this.kind = kind;
		this.target = object;
	}

	/**
	 * Only valid for the type-table constructor, whose target is a List of U; an index out of
	 * range throws from List.get.
	 */
	public U getItem(int index) {
		return (U) ((List) target).get(index);
	}

	@Override
	public void B(w controller, r groupRoute, ArrayList routes) {
		com.f3.e router = (com.f3.e) target;
		if (controller == router.y && groupRoute != null) {
			M provider = router.x.a_3;
			String routeId = groupRoute.f();
			String uniqueId = router.b(provider, routeId);
			N newRoute = new K(provider, routeId, uniqueId);
			newRoute.i(groupRoute);
			N selectedRoute = router.d;
			if (selectedRoute != newRoute) {
				w pendingController = router.y;
				N pendingRoute = router.x;
				L transfer = router.f;
				if (transfer != null) {
					// Either flag already set means the old transfer is finished or cancelled, so
					// its controller is not told again.
					if (!transfer.i && !transfer.j) {
						transfer.j = true;
						x routeController = transfer.a;
						if (routeController != null) {
							routeController.i(0);
							routeController.e();
						}
					}
					router.f = null;
				}
				L newTransfer = new L(router, newRoute, pendingController, 3, true, pendingRoute, routes);
				router.f = newTransfer;
				newTransfer.a();
				// Clearing the pending pair stops a later callback from the same controller from
				// matching the first branch.
				router.x = null;
				router.y = null;
			}
		} else if (controller == router.e_2) {
			if (groupRoute != null) {
				router.o(router.d, groupRoute);
			}
			K selected = router.d.a();
			if (selected != null) {
				selected.p(routes);
			}
		}
	}

	/**
	 * Increments, in one atomic step, each counter whose index is in the set; indices outside the
	 * array are ignored. Example: counts [0,2,5] with set {1, 7} become [0,3,5]. The copy is
	 * rebuilt from a fresh read whenever state.g rejects the swap, so concurrent updates are not
	 * lost.
	 */
	public void updateTableIds(Set set) {
		Intrinsics.checkNotNullParameter(set, "tableIds");
		if (set.isEmpty()) {
			return;
		}
		W state;
		Object value;
		int[] updated;
		do {
			state = (W) target;
			value = state.getValue();
			int[] counts = (int[]) value;
			int length = counts.length;
			updated = new int[length];
			for (int index = 0; index < length; index++) {
				updated[index] = set.contains(Integer.valueOf(index)) ? counts[index] + 1 : counts[index];
			}
			com.D5.K placeholder = com.Rc.c.b;
			if (value == null) {
				value = placeholder;
			}
		} while (!state.g(value, updated));
	}

	public com.o4.a setLightNavBar(boolean light) {
		m.c0((Window) target, light);
		return this;
	}

	/**
	 * Scans the peeked input for consecutive ID3 tags; the first is parsed with framePredicate,
	 * later ones are only skipped, and the sum of their sizes is re-applied to input before
	 * returning, whether the scan ends on EOF or on other data.
	 */
	public H readMetadataTag(com.q2.l input, com.A3.q framePredicate, int maxSearchBytes) {
		H metadata = null;
		int peekedBytes = 0;
		while (true) {
			int searchedBytes = 0;
			while (true) {
				// The window slides one byte per step inside a 20-byte scratch buffer. Example: at
				// step 3 the window is bytes 3 to 12 and only byte 12 is newly peeked.
				int offset = searchedBytes % 10;
				int limit = offset + 10;
				y scratch = (y) target;
				if (offset == 0 && searchedBytes != 0) {
					byte[] data = scratch.a_3;
					// When the window wraps to offset 0, the last nine bytes of the previous
					// window are moved to the front, so only one new byte is needed.
					System.arraycopy(data, 10, data, 0, 9);
				}
				int bytesToPeek;
				if (searchedBytes == 0) {
					bytesToPeek = 10;
				} else {
					bytesToPeek = 1;
				}
				try {
					if (false) {
						throw (EOFException) null;
					}
					input.u(scratch.a_3, limit - bytesToPeek, bytesToPeek, false);
				} catch (EOFException endOfInput) {
					input.v = 0;
					input.a(peekedBytes, false);
					return metadata;
				}
				scratch.N(offset);
				scratch.M(limit);
				if (scratch.a() < 3) {
					throw new IndexOutOfBoundsException("position=" + scratch.b + ", limit=" + scratch.c);
				}
				int tagId = scratch.D();
				// Position is moved back 3 so the tag header is read again from its start.
				int tagStart = scratch.b -= 3;
				// 0x494433 is the "ID3" tag header
				if (tagId == 4801587) {
					scratch.O(6);
					int tagLength = scratch.z();
					// The 10 covers the tag header, which tagLength does not include.
					int tagSize = tagLength + 10;
					if (metadata == null) {
						byte[] tag = new byte[tagSize];
						System.arraycopy(scratch.a_3, tagStart, tag, 0, 10);
						input.u(tag, 10, tagLength, false);
						metadata = new com.E2.h(framePredicate).q0(tagSize, tag);
					} else {
						input.a(tagLength, false);
					}
					peekedBytes += tagSize;
					// Leaving the inner loop restarts the search with searchedBytes 0, straight
					// after the tag just found.
					break;
				}
				// A j result other than -1 ends the scan at once; otherwise the window advances
				// until maxSearchBytes steps are used.
				if (com.q2.b_2.j(scratch.i()) == -1) {
					if (searchedBytes == 0) {
						// The first miss enlarges scratch to 20 bytes, the size the sliding window
						// needs.
						scratch.c(20);
					}
					if (++searchedBytes <= maxSearchBytes) {
						continue;
					}
				}
				input.v = 0;
				input.a(peekedBytes, false);
				return metadata;
			}
		}
	}

	/**
	 * Items whose s.B is set are kept and get F; the rest get G and are removed. The index moves
	 * on only after a kept item, so after a removal the same index is checked again against the
	 * updated count s.
	 */
	public void removeInvalidItems() {
		int index = 0;
		while (true) {
			com.I.d items = (com.I.d) target;
			if (index >= items.s) {
				return;
			}
			com.f0.d item = (com.f0.d) items.c[index];
			if (item.s.B) {
				index++;
				item.F();
			} else {
				item.G();
				items.n(index);
			}
		}
	}

	@Override
	public void a(h0 event) {
	}

	@Override
	public Object apply(Object obj) {
		Map.Entry entry = (Map.Entry) obj;
		B2 owner = (B2) target;
		// The getClass calls throw NullPointerException on a null owner or entry before the
		// wrapper is built.
		owner.getClass();
		entry.getClass();
		return new x2(entry, owner);
	}

	public void putHeader(String name, String value) {
		// Both parts are trimmed, and the name also goes through o.a, before being stored in the
		// N0 map.
		String headerName = o.a(name.trim());
		String headerValue = value.trim();
		((N0) target).g(headerName, headerValue);
	}

	@Override
	public int c() {
		androidx.recyclerview.widget.j layoutManager = (androidx.recyclerview.widget.j) target;
		return layoutManager.getHeight() - layoutManager.getPaddingBottom();
	}

	@Override
	public void d(int resultCode, Serializable data) {
		String str = "";
		switch (resultCode) {
			case 1:
				str = "RESULT_INSTALL_SUCCESS";
				break;
			case 2:
				str = "RESULT_ALREADY_INSTALLED";
				break;
			case 3:
				str = "RESULT_UNSUPPORTED_ART_VERSION";
				break;
			case 4:
				str = "RESULT_NOT_WRITABLE";
				break;
			case 5:
				str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
				break;
			case 6:
				str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
				break;
			case 7:
				str = "RESULT_IO_EXCEPTION";
				break;
			case 8:
				str = "RESULT_PARSE_EXCEPTION";
				break;
			case 10:
				str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
				break;
			case 11:
				str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
				break;
		}
		if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
			Log.e("ProfileInstaller", str, (Throwable) data);
		} else {
			Log.d("ProfileInstaller", str);
		}
		((ProfileInstallReceiver) target).setResultCode(resultCode);
	}

	@Override
	public com.Y2.e e(com.m2.i loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error,
			int errorCount) {
		((com.W1.e) target).r.x(error);
		return com.m2.l.e;
	}

	@Override
	public Object f() {
		Object unused = com.j6.s.K;
		com.H1.b_2 parts = (com.H1.b_2) target;
		com.m6.b_2 first = (com.m6.b_2) parts.b;
		com.m6.b_2 fourth = (com.m6.b_2) parts.e_2;
		com.j6.o fifth = (com.j6.o) parts.f;
		com.m6.b_2 second = (com.m6.b_2) parts.c;
		com.m6.b_2 third = (com.m6.b_2) parts.d_2;
		com.g.r sixth = (com.g.r) parts.g;
		// Constructor arguments follow the field order b, c, d_2, e_2, f, g, not the order the
		// locals were read in.
		return new com.j6.s(first, second, third, fourth, fifth, sixth);
	}

	@Override
	public void g() {
		com.o2.j renderer = (com.o2.j) target;
		Surface surface = renderer.o1;
		if (surface != null) {
			t dispatcher = renderer.Z0;
			Handler handler = dispatcher.b;
			if (handler != null) {
				long elapsedRealtime = SystemClock.elapsedRealtime();
				handler.post(new B(dispatcher, surface, elapsedRealtime));
			}
			renderer.r1 = true;
		}
	}

	@Override
	public com.tc.h h(com.gc.b_2 classId) {
		Intrinsics.checkNotNullParameter(classId, "classId");
		for (com.Ib.H fragment : (ArrayList<com.Ib.H>) com.Ib.y.i((com.Ib.K) target, classId.a)) {
			if (fragment instanceof com.uc.d) {
				com.tc.h classData = ((com.uc.d) fragment).z.h(classId);
				if (classData != null) {
					return classData;
				}
			}
		}
		return null;
	}

	@Override
	public void i(byte[] keyBytes, Object value, MessageDigest messageDigest) {
		Integer num = (Integer) value;
		if (num == null) {
			return;
		}
		messageDigest.update(keyBytes);
		// The 4-byte buffer is shared by every call, so writing and reading it are done under its
		// lock, with the position reset so putInt always fills the whole array.
		synchronized ((ByteBuffer) target) {
			((Buffer) (ByteBuffer) target).position(0);
			messageDigest.update(((ByteBuffer) target).putInt(num.intValue()).array());
		}
	}

	@Override
	public void j() {
		com.o2.j renderer = (com.o2.j) target;
		if (renderer.o1 != null) {
			renderer.Q0(0, 1);
		}
	}

	@Override
	public int k() throws IOException {
		InputStream inputStream = (InputStream) target;
		int highByte = inputStream.read() << 8 & 0xff00;
		return inputStream.read() & 0xff | highByte;
	}

	@Override
	public void l(com.m2.i loadable, long elapsedRealtimeMs, long loadDurationMs) {
		com.W1.e source = (com.W1.e) target;
		boolean initialized;
		synchronized (com.n2.c.b) {
			initialized = com.n2.c.c;
		}
		if (!initialized) {
			IOException error = new IOException(new ConcurrentModificationException());
			source.r.x(error);
			return;
		}
		source.a();
	}

	@Override
	public void m(com.m2.i loadable, long elapsedRealtimeMs, long loadDurationMs, int retryCount) {
	}

	@Override
	public int n(View view) {
		ViewGroup.MarginLayoutParams layoutParams = (com.l3.N) view.getLayoutParams();
		return ((androidx.recyclerview.widget.j) target).getDecoratedTop(view) - layoutParams.topMargin;
	}

	@Override
	public com.h6.e o(AssetManager assetManager, String path) {
		return new com.h6.k(assetManager, path, 1);
	}

	@Override
	public com.u3.a open(String fileName) {
		Intrinsics.checkNotNullParameter(fileName, "fileName");
		return new com.p3.a(((com.v3.b_2) target).v0());
	}

	@Override
	public void p() {
		D listener = ((com.o2.j) target).X;
		if (listener != null) {
			listener.a();
		}
	}

	@Override
	public void q() {
		Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
	}

	@Override
	public void r(com.m2.i loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
	}

	@Override
	public p r1(com.n6.v factory) {
		switch (kind) {
			case 18:
				return new com.n6.b_2((AssetManager) target, 0, this);
			default:
				return new com.o6.a((com.fd.o) target);
		}
	}

	@Override
	public View s(int index) {
		return ((androidx.recyclerview.widget.j) target).getChildAt(index);
	}

	@Override
	public long skip(long total) throws IOException {
		if (total < 0) {
			return 0L;
		}
		long remaining = total;
		while (remaining > 0) {
			InputStream inputStream = (InputStream) target;
			long skipped = inputStream.skip(remaining);
			if (skipped <= 0) {
				if (inputStream.read() == -1) {
					break;
				}
				remaining--;
			} else {
				remaining -= skipped;
			}
		}
		return total - remaining;
	}

	@Override
	public int t() throws IOException {
		return ((InputStream) target).read();
	}

	@Override
	public String toString() {
		switch (kind) {
			case 6:
				String str = "ProviderMetadata{ componentName=";
				// The short form drops the package from the class name when the class is in the
				// component's package.
				String str2 = ((ComponentName) target).flattenToShortString();
				String str3 = " }";
				return str + str2 + str3;
			default:
				return super.toString();
		}
	}

	public void parseHeaders(List list) {
		for (int index = 0; index < list.size(); index++) {
			String line = (String) list.get(index);
			String unused = com.L1.N.a_3;
			// Splits at the first colon plus at most one whitespace; the limit of 2 keeps colons
			// inside values, as in "Range: npt=0.000-". Lines without a colon are dropped.
			String[] parts = line.split(":\\s?", 2);
			if (parts.length == 2) {
				putHeader(parts[0], parts[1]);
			}
		}
	}

	@Override
	public int v() {
		return ((androidx.recyclerview.widget.j) target).getPaddingTop();
	}

	@Override
	public int w(View view) {
		ViewGroup.MarginLayoutParams layoutParams = (com.l3.N) view.getLayoutParams();
		// Bottom edge including decorations plus the child's bottom margin.
		return ((androidx.recyclerview.widget.j) target).getDecoratedBottom(view) + layoutParams.bottomMargin;
	}

	/**
	 * Calls x on every item, even after one returns true, and returns true if any did; an empty
	 * list returns false.
	 */
	public boolean applyToAll(n type, com.j0.j splitOption, com.bd.p data, boolean skipLast) {
		com.I.d target = (com.I.d) this.target;
		int countOneLayerOption = target.s;
		if (countOneLayerOption <= 0)
			return false;
		Object[] targetItems = target.c;
		boolean continueCollect = false;
		int childrenCount = 0;
		do {
			if (!((com.f0.d) targetItems[childrenCount]).x(type, splitOption, data, skipLast) && !continueCollect) {
				continueCollect = false;
			} else {
				continueCollect = true;
			}
		} while (++childrenCount < countOneLayerOption);
		return continueCollect;
	}

	public void removeUnused(com.bd.p data) {
		com.I.d target = (com.I.d) this.target;
		// Walks from the last index down to 0 and removes each item whose t.a is 0, so each index
		// checked is below any removal already made.
		int i = target.s - 1;
		if (-1 >= i) {
			return;
		}
		do {
			if (((com.f0.d) target.c[i]).t.a == 0)
				target.n(i);
		} while (-1 < --i);
	}

	public com.o4.a setStatusBarColor2(int statusBarColor) {
		Window window = (Window) target;
		window.setStatusBarColor(statusBarColor);
		return this;
	}

	/**
	 * When firstNullable is set, each type from that index on is rebuilt with bit 2 in t and v
	 * set. Example: firstNullable 2 in a list of four rebuilds entries 2 and 3. A rebuilt type
	 * that is not initialised throws P.
	 */
	public TypedHolder(c0 typeTable) {
		kind = 0;
		List typeList = typeTable.getTypeList();
		if (typeTable.hasFirstNullable()) {
			int firstNullable = typeTable.getFirstNullable();
			Iterable types = typeTable.getTypeList();
			Intrinsics.checkNotNullExpressionValue(types, "getTypeList(...)");
			ArrayList adjusted = new ArrayList<>(com.eb.s.y0(types, 10));
			int index = 0;
			for (Object element : types) {
				int next = index + 1;
				if (index < 0) {
					com.eb.r.x0();
					throw null;
				}
				U type = (U) element;
				if (index >= firstNullable) {
					V builder = type.toBuilder();
					builder.t |= 2;
					builder.v = true;
					type = builder.d();
					if (!type.isInitialized()) {
						throw new P(type);
					}
				}
				adjusted.add(type);
				index = next;
			}
			typeList = adjusted;
		}
		Intrinsics.checkNotNullExpressionValue(typeList, "run(...)");
		target = typeList;
	}

	public TypedHolder(com.v3.b_2 openHelper) {
		kind = 23;
		Intrinsics.checkNotNullParameter(openHelper, "openHelper");
		this.target = openHelper;
	}

	public TypedHolder(String str, String str2, int i5) {
		// The delegate call creates the N0 map that putHeader writes into; the session header is
		// added only when a session is given.
		this(3, (byte) 0);
		kind = 3;
		putHeader("User-Agent", str);
		putHeader("CSeq", String.valueOf(i5));
		if (str2 != null) {
			putHeader("Session", str2);
		}
	}

	public TypedHolder(TextView textView) {
		kind = 28;
		target = new com.t1.g(textView);
	}

	/**
	 * The byte parameter only tells this signature apart from the int constructor; any type not
	 * listed gets an item list with 16 slots.
	 */
	public TypedHolder(int type, byte b) {
		kind = type;
		switch (type) {
			case 3:
				target = new N0();
				return;
			case 19:
				target = new HashMap<>();
				return;
			case 22:
				target = new com.fd.o(19);
				return;
			case 25:
				target = new y(10);
				return;
			case 27:
				target = ByteBuffer.allocate(4);
				return;
			default:
				target = new com.I.d(new com.f0.d[16]);
				return;
		}
	}

	public TypedHolder(Field field) {
		kind = 15;
		this.target = field;
		// Access is granted once here, so later reflective reads through this holder do not repeat
		// it.
		field.setAccessible(true);
	}

	public TypedHolder(com.hd.a threadFactory) {
		kind = 9;
		// With no core threads and a SynchronousQueue, each task goes to an idle thread or a new
		// one, and idle threads end after 60 seconds.
		target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(),
				threadFactory);
	}

	public TypedHolder(int size) {
		kind = 16;
		// Every counter starts at zero.
		target = com.Qc.j.b(new int[size]);
	}
}
