/*
 * Holds fixed tables of int values: named arrays, each in strictly ascending order with no value
 * repeated inside one array, and a run of attrIndexN int constants whose values range from 0 to
 * 126. The class has no methods, and nothing here ties an index constant to a particular array.
 * Every field is static final with a constant initializer, so the int constants are copied into
 * calling code at compile time, and editing one means rebuilding those callers. final fixes only
 * each array reference: elements stay assignable, and a change made through one reference is seen
 * by every reader.
 */
package app.resources;

/**
 * Declared final, so it cannot be subclassed; every member is static and is reached through the
 * class name.
 */
public final class Styleables {

	/**
	 * 29 entries, positions 0 to 28. Five of its values (2130968645, 2130968652, 2130969057,
	 * 2130969534, 2130969674) make up all of ButtonAttrs except 2130968787, and the six values
	 * 2130968849 to 2130968854 recur in SearchAttrs.
	 */
	public final static int[] ThemeAttrs = {  
		2130968645, 2130968652, 2130968653, 2130968849, 2130968850, 
		2130968851, 2130968852, 2130968853, 2130968854, 2130968893, 
		2130968914, 2130968915, 2130968946, 2130969057, 2130969064, 
		2130969070, 2130969071, 2130969075, 2130969092, 2130969113, 
		2130969236, 2130969356, 2130969412, 2130969420, 2130969421, 
		2130969530, 2130969534, 2130969661, 2130969674 
	};

	/**
	 * A single entry, so only index 0 is in range; CheckAttrs begins with the same value.
	 */
	public final static int AppBarAttrs[] = {
		16842931
	};

	/**
	 * A single entry; any index other than 0 throws ArrayIndexOutOfBoundsException.
	 */
	public final static int ActivityAttrs[] = {
		16843071
	};

	/**
	 * Zero length, so no index is in range, not even 0, and reading any position throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final static int EmptyAttrs[] = {};

	/**
	 * 6 entries, positions 0 to 5, all but one shared with ThemeAttrs.
	 */
	public final static int ButtonAttrs[] = {
		2130968645, 2130968652, 2130968787, 2130969057, 2130969534, 
		2130969674 
	};

	/**
	 * 2 entries, so an index of 2 or more is out of range here.
	 */
	public final static int ImageAttrs[] = {
		2130968970, 2130969098 
	};

	/**
	 * 8 entries; its first value, 16842994, is also position 1 of ExpandAttrs.
	 */
	public final static int ListAttrs[] = {
		16842994, 2130968706, 2130968707, 2130969225, 2130969226, 
		2130969351, 2130969478, 2130969482 
	};

	/**
	 * A separate zero-length array from EmptyAttrs: the contents match, but a reference comparison
	 * (==) between the two is false.
	 */
	public final static int NoAttrs[] = {};

	/**
	 * 4 entries, positions 0 to 3.
	 */
	public final static int TextAttrs[] = {
		16843033, 2130969504, 2130969659, 2130969660
	};

	/**
	 * 4 entries; 16843074 also sits at position 2 of ChipAttrs.
	 */
	public final static int ViewAttrs[] = {
		16843074, 2130969655, 2130969656, 2130969657
	};

	/**
	 * 7 entries; its first value also opens ToolbarAttrs.
	 */
	public final static int ColorAttrs[] = {
		16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 
		16843667 
	};

	/**
	 * 22 entries, positions 0 to 21. DialogAttrs ends with four values that appear here at
	 * positions 16, 17, 20 and 21.
	 */
	public final static int ToolbarAttrs[] = {
		16842804, 2130968639, 2130968640, 2130968641, 2130968642, 
		2130968643, 2130968927, 2130968928, 2130968929, 2130968930, 
		2130968932, 2130968933, 2130968934, 2130968935, 2130968950, 
		2130969004, 2130969035, 2130969044, 2130969139, 2130969218, 
		2130969576, 2130969631 
	};

	/**
	 * 127 entries, positions 0 to 126. It is the only array long enough for index values above 29.
	 * Position 1 (16842926) is also the first value of ProgressAttrs.
	 */
	public final static int WidgetAttrs[] = {
		16842839, 16842926, 2130968579, 2130968580, 2130968581, 
		2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 
		2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 
		2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 
		2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 
		2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 
		2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 
		2130968618, 2130968619, 2130968620, 2130968621, 2130968638, 
		2130968681, 2130968699, 2130968700, 2130968701, 2130968702, 
		2130968703, 2130968708, 2130968709, 2130968735, 2130968745, 
		2130968800, 2130968801, 2130968802, 2130968804, 2130968805, 
		2130968806, 2130968807, 2130968824, 2130968826, 2130968836, 
		2130968864, 2130968911, 2130968912, 2130968913, 2130968917, 
		2130968922, 2130968939, 2130968940, 2130968943, 2130968944, 
		2130968945, 2130969070, 2130969086, 2130969221, 2130969222, 
		2130969223, 2130969224, 2130969227, 2130969228, 2130969229, 
		2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 
		2130969235, 2130969383, 2130969384, 2130969385, 2130969411, 
		2130969413, 2130969428, 2130969430, 2130969431, 2130969432, 
		2130969456, 2130969459, 2130969460, 2130969461, 2130969492, 
		2130969493, 2130969541, 2130969599, 2130969601, 2130969602, 
		2130969603, 2130969605, 2130969606, 2130969607, 2130969608, 
		2130969619, 2130969620, 2130969676, 2130969677, 2130969679, 
		2130969680, 2130969713, 2130969727, 2130969728, 2130969729, 
		2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 
		2130969735, 2130969736 
	};

	/**
	 * A single entry, so only index 0 is in range.
	 */
	public final static int SpinnerAttrs[] = {
		2130968622 
	};

	/**
	 * 4 entries; an index of 4, as in attrIndex3, is one past its end.
	 */
	public final static int SwitchAttrs[] = {
		16843016, 2130968732, 2130968733, 2130968734
	};

	public final static int TabAttrs[] = {
		16843015, 2130968704, 2130968710, 2130968711
	};

	/**
	 * 8 entries, all above the 16843xxx range used at the start of several other arrays.
	 */
	public final static int GroupAttrs[] = {
		2130968634, 2130968635, 2130968662, 2130968799, 2130968931, 
		2130969049, 2130969491, 2130969643 
	};

	/**
	 * 9 entries; it opens with the same value as SearchAttrs, and 2130968915 also appears in
	 * ThemeAttrs.
	 */
	public final static int FrameAttrs[] = {
		16842927, 16842948, 16843046, 16843047, 16843048, 2130968915, 
		2130968920, 2130969290, 2130969474 
	};

	public final static int CheckAttrs[] = {
		16842931, 16842996, 16842997, 16843137
	};

	public final static int RadioAttrs[] = {
		16843436, 16843437
	};

	/**
	 * 6 entries; five of them (16842766, 16842960, 16843156, 16843230, 16843231) are also in
	 * LayoutAttrs.
	 */
	public final static int MenuAttrs[] = {
		16842766, 16842960, 16843156, 16843230, 16843231, 16843232
	};

	/**
	 * 23 entries, positions 0 to 22, so 22 is its last valid index.
	 */
	public final static int LayoutAttrs[] = {
		16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 
		16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 
		16843375, 2130968592, 2130968612, 2130968614, 2130968624, 
		2130968848, 2130969081, 2130969082, 2130969364, 2130969472, 
		2130969682 
	};

	/**
	 * 9 entries, positions 0 to 8.
	 */
	public final static int ProgressAttrs[] = {
		16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 
		16843057, 2130969417, 2130969524 
	};

	/**
	 * 3 entries; 16843126 is also position 1 of CardAttrs.
	 */
	public final static int SeekAttrs[] = {
		16843126, 16843465, 2130969373
	};

	public final static int ScrollAttrs[] = {
		2130969513
	};

	public final static int StackAttrs[] = {
		2130969375, 2130969381
	};

	/**
	 * 17 entries, positions 0 to 16; its first value is also position 1 of TransitionAttrs.
	 */
	public final static int TextViewAttrs[] = {
		16842970, 16843039, 16843296, 16843364, 2130968780, 2130968839, 
		2130968905, 2130969051, 2130969083, 2130969142, 2130969425, 
		2130969426, 2130969454, 2130969455, 2130969529, 2130969538, 
		2130969719
	};

	/**
	 * 5 entries; the last value, 2130969412, also occurs in ThemeAttrs and SearchAttrs.
	 */
	public final static int CardAttrs[] = {
		16842930, 16843126, 16843131, 16843362, 2130969412
	};

	/**
	 * 14 entries, positions 0 to 13.
	 */
	public final static int ChipAttrs[] = {
		16843044, 16843045, 16843074, 2130969477, 2130969498, 2130969539, 
		2130969540, 2130969542, 2130969649, 2130969650, 2130969651, 
		2130969687, 2130969694, 2130969695
	};

	/**
	 * 16 entries, positions 0 to 15.
	 */
	public final static int DialogAttrs[] = {
		16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 
		16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 
		2130969035, 2130969044, 2130969576, 2130969631 
	};

	/**
	 * 30 entries, positions 0 to 29, the longest array after WidgetAttrs.
	 */
	public final static int SearchAttrs[] = {
		16842927, 16843072, 2130968705, 2130968788, 2130968789, 2130968849, 
		2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130969236, 
		2130969238, 2130969283, 2130969307, 2130969353, 2130969354, 2130969412, 
		2130969530, 2130969532, 2130969533, 2130969661, 2130969665, 2130969666, 
		2130969667, 2130969668, 2130969669, 2130969670, 2130969672, 2130969673
	};

	public final static int TransitionAttrs[] = {
		16842752, 16842970, 2130969377, 2130969380, 2130969641
	};

	public final static int RatingAttrs[] = {
		16842964, 2130968654, 2130968655
	};

	/**
	 * 3 entries; 16842960 also appears in MenuAttrs and LayoutAttrs.
	 */
	public final static int ExpandAttrs[] = {
		16842960, 16842994, 16842995
	};

	/**
	 * Plain ints with no link to any array. A value of 2 is in range for arrays of three or more
	 * entries, but not for ImageAttrs (2 entries) or SpinnerAttrs (1).
	 */
	public final static int attrIndex1 = 2;

	public final static int attrIndex2 = 1;

	public final static int attrIndex3 = 4;

	/**
	 * Same value as attrIndex1, but a separate constant: changing one leaves the other unchanged.
	 */
	public final static int attrIndex4 = 2;

	public final static int attrIndex5 = 1;

	public final static int attrIndex6 = 3;

	/**
	 * 86 is past the 30 entries of SearchAttrs, the longest array after WidgetAttrs, so only
	 * WidgetAttrs (127 entries) has a position 86.
	 */
	public final static int attrIndex7 = 86;

	public final static int attrIndex8 = 5;

	public final static int attrIndex9 = 3;

	public final static int attrIndex10 = 2;

	public final static int attrIndex11 = 4;

	/**
	 * Starting here, every few constants a value climbs by one, from 116 up to 126 at attrIndex51;
	 * together these cover the last eleven positions of WidgetAttrs.
	 */
	public final static int attrIndex12 = 116;

	/**
	 * Opens a second climbing run, from 6 up to 22 at attrIndex71. The value 22 is in range only
	 * for arrays of 23 or more entries: ThemeAttrs, LayoutAttrs, WidgetAttrs and SearchAttrs.
	 */
	public final static int attrIndex13 = 6;

	public final static int attrIndex14 = 4;

	public final static int attrIndex15 = 5;

	public final static int attrIndex16 = 117;

	public final static int attrIndex17 = 7;

	/**
	 * 0 is in range for every array except the zero-length EmptyAttrs and NoAttrs.
	 */
	public final static int attrIndex18 = 0;

	public final static int attrIndex19 = 118;

	public final static int attrIndex20 = 8;

	public final static int attrIndex21 = 1;

	public final static int attrIndex22 = 119;

	public final static int attrIndex23 = 9;

	public final static int attrIndex24 = 0;

	public final static int attrIndex25 = 2;

	public final static int attrIndex26 = 0;

	public final static int attrIndex27 = 120;

	public final static int attrIndex28 = 10;

	public final static int attrIndex29 = 1;

	public final static int attrIndex30 = 1;

	public final static int attrIndex31 = 121;

	public final static int attrIndex32 = 11;

	public final static int attrIndex33 = 2;

	public final static int attrIndex34 = 2;

	public final static int attrIndex35 = 122;

	public final static int attrIndex36 = 12;

	public final static int attrIndex37 = 3;

	public final static int attrIndex38 = 3;

	public final static int attrIndex39 = 123;

	public final static int attrIndex40 = 13;

	public final static int attrIndex41 = 4;

	public final static int attrIndex42 = 4;

	public final static int attrIndex43 = 124;

	public final static int attrIndex44 = 14;

	public final static int attrIndex45 = 5;

	public final static int attrIndex46 = 5;

	public final static int attrIndex47 = 125;

	public final static int attrIndex48 = 15;

	public final static int attrIndex49 = 10;

	public final static int attrIndex50 = 6;

	public final static int attrIndex51 = 126;

	public final static int attrIndex52 = 16;

	public final static int attrIndex53 = 11;

	public final static int attrIndex54 = 7;

	public final static int attrIndex55 = 17;

	public final static int attrIndex56 = 12;

	public final static int attrIndex57 = 0;

	public final static int attrIndex58 = 18;

	public final static int attrIndex59 = 13;

	public final static int attrIndex60 = 19;

	public final static int attrIndex61 = 14;

	public final static int attrIndex62 = 1;

	public final static int attrIndex63 = 0;

	public final static int attrIndex64 = 20;

	public final static int attrIndex65 = 15;

	public final static int attrIndex66 = 2;

	public final static int attrIndex67 = 1;

	public final static int attrIndex68 = 21;

	public final static int attrIndex69 = 3;

	public final static int attrIndex70 = 2;

	public final static int attrIndex71 = 22;

	public final static int attrIndex72 = 0;

	public final static int attrIndex73 = 3;

	public final static int attrIndex74 = 2;

	public final static int attrIndex75 = 0;

	public final static int attrIndex76 = 1;

	public final static int attrIndex77 = 3;

	public final static int attrIndex78 = 1;

	public final static int attrIndex79 = 0;

	public final static int attrIndex80 = 5;

	public final static int attrIndex81 = 4;

	public final static int attrIndex82 = 2;

	public final static int attrIndex83 = 1;

	public final static int attrIndex84 = 7;

	public final static int attrIndex85 = 5;

	public final static int attrIndex86 = 3;

	public final static int attrIndex87 = 2;

	public final static int attrIndex88 = 8;

	public final static int attrIndex89 = 6;

	public final static int attrIndex90 = 3;

	public final static int attrIndex91 = 7;

	public final static int attrIndex92 = 0;

	public final static int attrIndex93 = 0;

	public final static int attrIndex94 = 8;

	public final static int attrIndex95 = 1;

	public final static int attrIndex96 = 2;

	public final static int attrIndex97 = 9;

	public final static int attrIndex98 = 0;

	public final static int attrIndex99 = 2;

	public final static int attrIndex100 = 0;

	public final static int attrIndex101 = 10;

	public final static int attrIndex102 = 1;

	public final static int attrIndex103 = 3;

	public final static int attrIndex104 = 1;

	public final static int attrIndex105 = 11;

	public final static int attrIndex106 = 2;

	public final static int attrIndex107 = 4;

	public final static int attrIndex108 = 2;

	public final static int attrIndex109 = 0;

	public final static int attrIndex110 = 12;

	public final static int attrIndex111 = 3;

	public final static int attrIndex112 = 5;

	public final static int attrIndex113 = 3;

	public final static int attrIndex114 = 1;

	public final static int attrIndex115 = 13;

	public final static int attrIndex116 = 7;

	public final static int attrIndex117 = 6;

	public final static int attrIndex118 = 4;

	public final static int attrIndex119 = 14;

	public final static int attrIndex120 = 9;

	public final static int attrIndex121 = 5;

	public final static int attrIndex122 = 0;

	public final static int attrIndex123 = 15;

	public final static int attrIndex124 = 10;

	public final static int attrIndex125 = 1;

	public final static int attrIndex126 = 6;

	public final static int attrIndex127 = 1;

	public final static int attrIndex128 = 16;

	public final static int attrIndex129 = 12;

	public final static int attrIndex130 = 2;

	public final static int attrIndex131 = 7;

	public final static int attrIndex132 = 2;

	public final static int attrIndex133 = 17;

	public final static int attrIndex134 = 13;

	public final static int attrIndex135 = 3;

	public final static int attrIndex136 = 8;

	public final static int attrIndex137 = 3;

	public final static int attrIndex138 = 18;

	public final static int attrIndex139 = 14;

	public final static int attrIndex140 = 4;

	public final static int attrIndex141 = 4;

	public final static int attrIndex142 = 19;

	public final static int attrIndex143 = 15;

	public final static int attrIndex144 = 5;

	public final static int attrIndex145 = 5;

	public final static int attrIndex146 = 20;

	/**
	 * 17 needs at least 18 entries, which rules out TextViewAttrs, whose last position is 16.
	 */
	public final static int attrIndex147 = 17;

	public final static int attrIndex148 = 6;

	public final static int attrIndex149 = 0;

	public final static int attrIndex150 = 6;

	public final static int attrIndex151 = 21;

	/**
	 * 20 needs at least 21 entries: ToolbarAttrs, LayoutAttrs, ThemeAttrs, WidgetAttrs and
	 * SearchAttrs.
	 */
	public final static int attrIndex152 = 20;

	public final static int attrIndex153 = 7;

	public final static int attrIndex154 = 1;

	public final static int attrIndex155 = 7;

	public final static int attrIndex156 = 22;

	public final static int attrIndex157 = 22;

	public final static int attrIndex158 = 8;

	public final static int attrIndex159 = 8;

	/**
	 * Opens a run from 23 to 29, ending at attrIndex189. 29 is one past the last position (28) of
	 * ThemeAttrs, which leaves only WidgetAttrs and SearchAttrs with that slot.
	 */
	public final static int attrIndex160 = 23;

	/**
	 * Climbs from 25 to 28 by attrIndex176. These values are in range for ThemeAttrs, WidgetAttrs
	 * and SearchAttrs, but not for LayoutAttrs, whose last position is 22.
	 */
	public final static int attrIndex161 = 25;

	public final static int attrIndex162 = 9;

	public final static int attrIndex163 = 0;

	public final static int attrIndex164 = 9;

	public final static int attrIndex165 = 24;

	public final static int attrIndex166 = 26;

	public final static int attrIndex167 = 10;

	public final static int attrIndex168 = 1;

	public final static int attrIndex169 = 10;

	public final static int attrIndex170 = 25;

	public final static int attrIndex171 = 27;

	public final static int attrIndex172 = 11;

	public final static int attrIndex173 = 2;

	public final static int attrIndex174 = 11;

	public final static int attrIndex175 = 26;

	public final static int attrIndex176 = 28;

	public final static int attrIndex177 = 12;

	public final static int attrIndex178 = 3;

	public final static int attrIndex179 = 12;

	public final static int attrIndex180 = 27;

	public final static int attrIndex181 = 13;

	public final static int attrIndex182 = 4;

	public final static int attrIndex183 = 13;

	public final static int attrIndex184 = 28;

	public final static int attrIndex185 = 0;

	public final static int attrIndex186 = 14;

	public final static int attrIndex187 = 5;

	public final static int attrIndex188 = 14;

	public final static int attrIndex189 = 29;

	public final static int attrIndex190 = 15;

	public final static int attrIndex191 = 15;

	public final static int attrIndex192 = 0;

	public final static int attrIndex193 = 18;

	public final static int attrIndex194 = 0;

	public final static int attrIndex195 = 16;

	public final static int attrIndex196 = 0;

	public final static int attrIndex197 = 19;

	public final static int attrIndex198 = 1;

	/**
	 * 4 is one past the end of each four-entry array (TextAttrs, ViewAttrs, SwitchAttrs, TabAttrs,
	 * CheckAttrs).
	 */
	public final static int attrIndex199 = 4;

	public final static int attrIndex200 = 2;

	public final static int attrIndex201 = 0;

	public final static int attrIndex202 = 0;

	public final static int attrIndex203 = 0;

	public final static int attrIndex204 = 3;

	public final static int attrIndex205 = 1;

	/**
	 * Last of the 206 index constants; none refers to another, so adding or removing one shifts no
	 * other value.
	 */
	public final static int attrIndex206 = 0;
}
