/*
 * Holds the numeric codes stored in the msg_type16 field of the message structs, as short
 * constants grouped by direction: server-to-client codes in the 100, 200 and 1000 ranges and
 * client-to-server codes in the 2000 range, plus a few values that are not message types. There is
 * no state and there are no methods; other code sets msg_type16 from these constants or compares
 * against them, as the user remove ack constructor does with S2C_MSG_TYPE_USER_REMOVE_ACK.
 */
package com.zalnerel.rtle.comm;

/**
 * Every constant is a short so that it fits the 16-bit msg_type16 field, which means values must
 * stay within 0 to 32767; a new code needs a number not already used in its family block.
 */
public class APIMessageType {
	//C/S ping data
	public final static short 										NET_MSG_TYPE_ALIVE = 13;
	
	//Server to client message, 100 series
	public final static short										S2C_MSG_TYPE_TAG_LOCATED 						= 101;
	/**
	 * The 100 series numbers messages one apart, from 101 to 105, unlike the ten-step family
	 * blocks further down.
	 */
	public final static short										S2C_MSG_TYPE_TAG_MESSAGE 						= 102;
	public final static short										S2C_MSG_TYPE_TAG_RANGE_MESSAGE 				= 103;
	public final static short										S2C_MSG_TYPE_CLOCK_SYNC_MESSAGE 				= 104;
	public final static short										S2C_MSG_TYPE_TAG_DEBUG_MESSAGE 					= 105; 
	
	/**
	 * IN and OUT, 0 and 1, sit beside the 200 code but are not message types, and no type code
	 * here uses 0 or 1.
	 */
	public final static short										S2C_MSG_TYPE_GUARD_AREA_MESSAGE 				= 200;
	public final static short										GUARD_AREA_MESSAGE_IN							= 0;
	public final static short										GUARD_AREA_MESSAGE_OUT							= 1;
	
	//Server to client message action result, reply message of client
	public final static short 										S2C_MSG_TYPE_ACTION_RESULT	=	1000;
	
	/**
	 * RTLE codes run 1001, 1002, then 1006 to 1010, skipping 1003 to 1005; for 1006 to 1010 the
	 * client side repeats the last digits, so 1007 and 2007 are both named for anchor DB params.
	 */
	public final static short 										S2C_MSG_TYPE_RTLE_INFO								=	1001;
	public final static short 										S2C_MSG_TYPE_RTLE_INFO_ACK							=	1002;
	public final static short 										S2C_MSG_TYPE_RTLE_CUSTOM_PARAM						=	1006;
	public final static short 										S2C_MSG_TYPE_RTLE_DB_ANCHOR_PARAM					=	1007;
	public final static short 										S2C_MSG_TYPE_RTLE_DB_AREA_PARAM							=	1008;
	public final static short 										S2C_MSG_TYPE_RTLE_DB_CLOCKSOURCE_PARAM						=	1009;
	public final static short 										S2C_MSG_TYPE_RTLE_DB_TAG_PARAM							=	1010;
	
	/**
	 * From here each family takes a block of ten: base+1 list, +2 info, +3 remove, +4 info ack, +5
	 * remove ack. Anchors use base 1010, giving 1011 for the list and 1015 for the remove ack.
	 */
	public final static short 										S2C_MSG_TYPE_ANCHOR_LIST		=	1011;
	public final static short 										S2C_MSG_TYPE_ANCHOR_INFO		=	1012;
	public final static short 										S2C_MSG_TYPE_ANCHOR_REMOVE		=	1013;
	public final static short 										S2C_MSG_TYPE_ANCHOR_INFO_ACK	=	1014;
	public final static short 										S2C_MSG_TYPE_ANCHOR_REMOVE_ACK	=	1015;
	
	/**
	 * Clock sources follow the same ten-step pattern with base 1020, so 1023 is remove and 1025 is
	 * remove ack.
	 */
	public final static short 										S2C_MSG_TYPE_CLOCKSOURCE_LIST		=	1021;
	public final static short 										S2C_MSG_TYPE_CLOCKSOURCE_INFO		=	1022;
	public final static short 										S2C_MSG_TYPE_CLOCKSOURCE_REMOVE		=	1023;
	public final static short 										S2C_MSG_TYPE_CLOCKSOURCE_INFO_ACK	=	1024;
	public final static short 										S2C_MSG_TYPE_CLOCKSOURCE_REMOVE_ACK	=	1025;
	
	/**
	 * Areas use base 1030 and add +6 to +8 (1036 polygon, 1037 datum marks, 1038 specify anchors)
	 * beyond the usual five codes.
	 */
	public final static short 										S2C_MSG_TYPE_AREA_LIST							=	1031;
	public final static short 										S2C_MSG_TYPE_AREA_INFO							=	1032;
	public final static short 										S2C_MSG_TYPE_AREA_REMOVE						=	1033;
	public final static short 										S2C_MSG_TYPE_AREA_INFO_ACK						=	1034;
	public final static short 										S2C_MSG_TYPE_AREA_REMOVE_ACK					=	1035;
	/**
	 * These three extras match the client codes 2036 to 2038 digit for digit.
	 */
	public final static short 										S2C_MSG_TYPE_AREA_POLYGON						=	1036;
	public final static short 										S2C_MSG_TYPE_AREA_DATUM_MARKS					=	1037;
	public final static short 										S2C_MSG_TYPE_AREA_SPECIFY_ANCHORS				=	1038;

	/**
	 * Tag types use base 1040 and carry only the five standard codes.
	 */
	public final static short 										S2C_MSG_TYPE_TAGTYPE_LIST		=	1041;
	public final static short 										S2C_MSG_TYPE_TAGTYPE_INFO		=	1042;
	public final static short 										S2C_MSG_TYPE_TAGTYPE_REMOVE		=	1043;
	public final static short 										S2C_MSG_TYPE_TAGTYPE_INFO_ACK	=	1044;
	public final static short 										S2C_MSG_TYPE_TAGTYPE_REMOVE_ACK	=	1045;
	
	/**
	 * Tags use base 1050; the +6 code 1056 matches the client code 2056.
	 */
	public final static short 										S2C_MSG_TYPE_TAG_LIST		=	1051;
	public final static short 										S2C_MSG_TYPE_TAG_INFO		=	1052;
	public final static short 										S2C_MSG_TYPE_TAG_REMOVE		=	1053;
	public final static short 										S2C_MSG_TYPE_TAG_INFO_ACK	=	1054;
	public final static short 										S2C_MSG_TYPE_TAG_REMOVE_ACK	=	1055;
	public final static short 										S2C_MSG_TYPE_TAG_CUSTOM_PARAM	=	1056;

	/**
	 * Basemaps use base 1060 with the five standard codes.
	 */
	public final static short 										S2C_MSG_TYPE_BASEMAP_LIST							=	1061;
	public final static short 										S2C_MSG_TYPE_BASEMAP_INFO							=	1062;
	public final static short 										S2C_MSG_TYPE_BASEMAP_REMOVE						=	1063;
	public final static short 										S2C_MSG_TYPE_BASEMAP_INFO_ACK						=	1064;
	public final static short 										S2C_MSG_TYPE_BASEMAP_REMOVE_ACK					=	1065;

	/**
	 * Floors use base 1070; their +6 and +7 codes, 1076 and 1077, match the client codes 2076 and
	 * 2077.
	 */
	public final static short 										S2C_MSG_TYPE_FLOOR_LIST							=	1071;
	public final static short 										S2C_MSG_TYPE_FLOOR_INFO							=	1072;
	public final static short 										S2C_MSG_TYPE_FLOOR_REMOVE						=	1073;
	public final static short 										S2C_MSG_TYPE_FLOOR_INFO_ACK						=	1074;
	public final static short 										S2C_MSG_TYPE_FLOOR_REMOVE_ACK					=	1075;
	public final static short 										S2C_MSG_TYPE_FLOOR_AREAS						=	1076;
	public final static short 										S2C_MSG_TYPE_FLOOR_BASEMAPS						=	1077;
	
	/**
	 * Guard areas use base 1080 and are separate from the single guard area event code 200 above;
	 * their +6 polygon code 1086 matches client code 2086.
	 */
	public final static short 										S2C_MSG_TYPE_GUARD_AREA_LIST							=	1081;
	public final static short 										S2C_MSG_TYPE_GUARD_AREA_INFO							=	1082;
	public final static short 										S2C_MSG_TYPE_GUARD_AREA_REMOVE						=	1083;
	public final static short 										S2C_MSG_TYPE_GUARD_AREA_INFO_ACK						=	1084;
	public final static short 										S2C_MSG_TYPE_GUARD_AREA_REMOVE_ACK					=	1085;
	public final static short 										S2C_MSG_TYPE_GUARD_AREA_POLYGON						=	1086;
	
	/**
	 * Users use base 1090; API_MESSAGE_S2C_USER_REMOVE_ACK writes the +5 code 1095 into
	 * msg_type16.
	 */
	public final static short 										S2C_MSG_TYPE_USER_LIST							=	1091;
	public final static short 										S2C_MSG_TYPE_USER_INFO							=	1092;
	public final static short 										S2C_MSG_TYPE_USER_REMOVE						=	1093;
	public final static short 										S2C_MSG_TYPE_USER_INFO_ACK						=	1094;
	public final static short 										S2C_MSG_TYPE_USER_REMOVE_ACK					=	1095;
	public final static short 										S2C_MSG_TYPE_USER_CUSTOM_PARAM					=	1096;
	
	/**
	 * User files carry the ten-step pattern past 1100, which keeps the server family blocks below
	 * the 2000 client range.
	 */
	public final static short 										S2C_MSG_TYPE_USERFILE_LIST					=	1101;
	public final static short 										S2C_MSG_TYPE_USERFILE_INFO					=	1102;
	public final static short 										S2C_MSG_TYPE_USERFILE_REMOVE				=	1103;
	public final static short 										S2C_MSG_TYPE_USERFILE_INFO_ACK				=	1104;
	public final static short 										S2C_MSG_TYPE_USERFILE_REMOVE_ACK			=	1105;
	
	//Client to Server Message type
	public final static short 										C2S_MSG_TYPE_LOGIN					=	2000;
	/**
	 * In client-to-server blocks the offsets are base+1 get list, +2 get info, +3 info, +4 remove.
	 * Subtracting 1000 from a get-list or get-info code gives the matching server list or info
	 * code; for example, 2012 corresponds to 1012.
	 */
	public final static short 										C2S_MSG_TYPE_CLIENT_INFO			=	2001;
	public final static short 										C2S_MSG_TYPE_GET_RTLE_INFO			=	2002;
	public final static short 										C2S_MSG_TYPE_RTLE_INFO				=	2003;
	/**
	 * As on the server side, 2003 to 2005 are skipped except for 2003 itself; 2006 to 2010 match
	 * 1006 to 1010 in their last digits.
	 */
	public final static short 										C2S_MSG_TYPE_RTLE_CUSTOM_PARAM	=	2006;
	public final static short 										C2S_MSG_TYPE_RTLE_DB_ANCHOR_PARAM	=	2007;
	public final static short 										C2S_MSG_TYPE_RTLE_DB_AREA_PARAM	=	2008;
	public final static short 										C2S_MSG_TYPE_RTLE_DB_CLOCKSOURCE_PARAM	=	2009;
	public final static short 										C2S_MSG_TYPE_RTLE_DB_TAG_PARAM	=	2010;

	/**
	 * Anchors use base 2010 on the client side.
	 */
	public final static short 										C2S_MSG_TYPE_GET_ANCHOR_LIST		=	2011;
	public final static short 										C2S_MSG_TYPE_GET_ANCHOR_INFO		=	2012;
	public final static short 										C2S_MSG_TYPE_ANCHOR_INFO			=	2013;
	/**
	 * Client remove is +4 while server remove is +3, so this code is 2014 but the server's anchor
	 * remove is 1013. The subtract-1000 mapping holds only for the list and info codes.
	 */
	public final static short 										C2S_MSG_TYPE_ANCHOR_REMOVE			=	2014;
	
	/**
	 * Clock sources use base 2020 and follow the same four-code client pattern.
	 */
	public final static short 										C2S_MSG_TYPE_GET_CLOCKSOURCE_LIST		=	2021;
	public final static short 										C2S_MSG_TYPE_GET_CLOCKSOURCE_INFO		=	2022;
	public final static short 										C2S_MSG_TYPE_CLOCKSOURCE_INFO			=	2023;
	public final static short 										C2S_MSG_TYPE_CLOCKSOURCE_REMOVE			=	2024;
	
	/**
	 * Areas use base 2030; the client has no +5 code, and its extras restart at +6.
	 */
	public final static short 										C2S_MSG_TYPE_GET_AREA_LIST			=	2031;
	public final static short 										C2S_MSG_TYPE_GET_AREA_INFO			=	2032;
	public final static short 										C2S_MSG_TYPE_AREA_INFO				=	2033;
	public final static short 										C2S_MSG_TYPE_AREA_REMOVE			=	2034;
	public final static short 										C2S_MSG_TYPE_AREA_POLYGON			=	2036;
	public final static short 										C2S_MSG_TYPE_AREA_DATUM_MARKS		=	2037;
	public final static short 										C2S_MSG_TYPE_AREA_SPECIFY_ANCHORS	=	2038;

	public final static short 										C2S_MSG_TYPE_GET_TAGTYPE_LIST		=	2041;
	public final static short 										C2S_MSG_TYPE_GET_TAGTYPE_INFO		=	2042;
	public final static short 										C2S_MSG_TYPE_TAGTYPE_INFO			=	2043;
	public final static short 										C2S_MSG_TYPE_TAGTYPE_REMOVE			=	2044;
	
	/**
	 * Tags use base 2050; 2055 is unused, and the custom param code sits at +6.
	 */
	public final static short 										C2S_MSG_TYPE_GET_TAG_LIST			=	2051;
	public final static short 										C2S_MSG_TYPE_GET_TAG_INFO			=	2052;
	public final static short 										C2S_MSG_TYPE_TAG_INFO				=	2053;
	public final static short 										C2S_MSG_TYPE_TAG_REMOVE				=	2054;
	public final static short 										C2S_MSG_TYPE_TAG_CUSTOM_PARAM		=	2056;

	/**
	 * Basemaps use base 2060 with the four standard client codes.
	 */
	public final static short 										C2S_MSG_TYPE_GET_BASEMAP_LIST		=	2061;
	public final static short 										C2S_MSG_TYPE_GET_BASEMAP_INFO		=	2062;
	public final static short 										C2S_MSG_TYPE_BASEMAP_INFO			=	2063;
	public final static short 										C2S_MSG_TYPE_BASEMAP_REMOVE			=	2064;

	/**
	 * Floors use base 2070, with the area and basemap extras at +6 and +7.
	 */
	public final static short 										C2S_MSG_TYPE_GET_FLOOR_LIST			=	2071;
	public final static short 										C2S_MSG_TYPE_GET_FLOOR_INFO			=	2072;
	public final static short 										C2S_MSG_TYPE_FLOOR_INFO				=	2073;
	public final static short 										C2S_MSG_TYPE_FLOOR_REMOVE			=	2074;
	public final static short 										C2S_MSG_TYPE_FLOOR_AREAS			=	2076;
	public final static short 										C2S_MSG_TYPE_FLOOR_BASEMAPS			=	2077;

	
	/**
	 * Guard areas use base 2080, with the polygon code at +6 and nothing at +5.
	 */
	public final static short 										C2S_MSG_TYPE_GET_GUARD_AREA_LIST		=	2081;
	public final static short 										C2S_MSG_TYPE_GET_GUARD_AREA_INFO		=	2082;
	public final static short 										C2S_MSG_TYPE_GUARD_AREA_INFO			=	2083;
	public final static short 										C2S_MSG_TYPE_GUARD_AREA_REMOVE			=	2084;
	public final static short 										C2S_MSG_TYPE_GUARD_AREA_POLYGON			=	2086;

	/**
	 * Users use base 2090; removing a user is 2094 from the client, while the server's remove and
	 * remove ack are 1093 and 1095.
	 */
	public final static short 										C2S_MSG_TYPE_GET_USER_LIST			=	2091;
	public final static short 										C2S_MSG_TYPE_GET_USER_INFO			=	2092;
	public final static short 										C2S_MSG_TYPE_USER_INFO				=	2093;
	public final static short 										C2S_MSG_TYPE_USER_REMOVE			=	2094;
	public final static short 										C2S_MSG_TYPE_USER_CUSTOM_PARAM		=	2096;
	
	/**
	 * User files use base 2100 and have no custom param code.
	 */
	public final static short 										C2S_MSG_TYPE_GET_USERFILE_LIST			=	2101;
	public final static short 										C2S_MSG_TYPE_GET_USERFILE_INFO			=	2102;
	public final static short 										C2S_MSG_TYPE_USERFILE_INFO				=	2103;
	/**
	 * The error code that follows reuses 1002, the value of S2C_MSG_TYPE_RTLE_INFO_ACK, so it
	 * belongs to a separate value space and is not a message type.
	 */
	public final static short 										C2S_MSG_TYPE_USERFILE_REMOVE			=	2104;
	
	///Server to client error code
	public final static short 										S2C_ERROR_CODE_DELETE_FILE_ERROR	=	1002;
}
