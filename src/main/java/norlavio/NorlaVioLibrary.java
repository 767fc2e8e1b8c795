/*
 * Bridges Java to the native library loaded in the static block and decodes its machine code bytes
 * into printer and board capabilities. GetMachineCodeInfo fetches the raw code and fills one
 * shared static MachineCodeInfo. GetPrinterWidthType, HasCut and HasWordLib read only that shared
 * object's mcPrnType. They therefore reflect the device only after GetMachineCodeInfo has run;
 * before that mcPrnType is 0, giving -1, false and false.
 */
package norlavio;

import android.util.Log;

import java.util.Arrays;

/**
* @category Interface of aclas driver library.
*/
public class NorlaVioLibrary
{
	public static final String tag = "NorlaVioLibrary";
	/**
	 * <pre>
	 * 初始化驱动。
	 * </pre>
	 * @param name with param
	 */
	public native int Init(String name);

	/**
	 * <pre>
	 * 反initialize the driver
	 * </pre>
	 */
	public native int UnInit();

	/**
	 * <pre>
	 * get driver library version
	 * </pre>
	 */
	public native String Version(); 

	/**
	 * <pre>
	 * 获取固件版本字符串
	 * </pre>
	 * 
	 * @return Firmware version string.
	 */
	public native String GetFirmwareVersion();

	/**
	 * <pre>
	 * 获取序列号
	 * </pre>
	 * 
	 * @return Serial number.
	 */
	public native String GetSerialNumber();

	/**
	 * <pre>
	 * Set serial number
	 * </pre>
	 * 
	 * @param sn
	 *            serial number
	 */
	public native int SetSerialNumber(String sn);

	/**
	 * <pre>
	 * Get the OEM code
	 * </pre>
	 */
	public native String GetOEM();

	/**
	 * Get the original device code bytes.
	 *
	 * @return Null or device code bytes.
	 */
	private static native byte[] GetMachineCode();
	private native boolean SetMachineCode(byte[] code);

	public static class MachineCodeInfo
	{
		public String mcBoardType = "";
		public byte   mcMainDisplay = 0;
		public byte   mcCustomerDisplay = 0;
		public byte   mcMaxWeight = 0;
		public byte   mcPrnType = 0;
		public byte   mcWifi = 0;
		public byte   mcRfid = 0;
		public byte   mcMsr = 0;
		public byte   mcIButton = 0;
		public byte   mcSmartCard = 0;
		public byte   mcNfc = 0;
		public byte   mcPara1 = 0;
		public byte   mcPara2 = 0;
	}

	/**
	 * Passes the bytes straight to the private native setter; no layout check is made here.
	 */
	public boolean SetMachineCodeInfo(byte[] bb)
	{
		return SetMachineCode(bb);
	}

	/**
	 * Shared cache that keeps its last values. If the native code returns null or fewer than 11
	 * bytes, the previous contents, or the defaults, come back unchanged.
	 */
	private static MachineCodeInfo codeInfo = new MachineCodeInfo();
	public static MachineCodeInfo GetMachineCodeInfo()
	{
		byte[] bb = GetMachineCode();
		// Indices 0 to 10 are read below, so at least 11 bytes are required. mcPara1 and mcPara2
		// are never filled here.
		if (bb != null && bb.length >= 11)
		{
			Log.d("NorlaVioLibrary", "getMachineCodeInfo:" + Arrays.toString(bb));
			// The first byte encodes the board type
			switch (bb[0])
			{
			case 'A':
				codeInfo.mcBoardType = "POV";
				break;
			case 'B':
				codeInfo.mcBoardType = "PO3";
				break;
			case 'C':
				codeInfo.mcBoardType = "PO4";
				break;
			case 'D':
				codeInfo.mcBoardType = "PO5";
				break;
			case 'E':
				codeInfo.mcBoardType = "PO6";
				break;
			case 'F':
				codeInfo.mcBoardType = "PO9";
				break;
			case 'G':
				codeInfo.mcBoardType = "TS2";
				break;
			case 'H':
				codeInfo.mcBoardType = "TS3";
				break;
			case 'I':
				codeInfo.mcBoardType = "TS4";
				break;
			case 'J':
				codeInfo.mcBoardType = "TS5";
				break;
			case 'K':
				codeInfo.mcBoardType = "TS9";
				break;
			case 'L':
				codeInfo.mcBoardType = "TSA";
				break;
			case 'M':
				codeInfo.mcBoardType = "TSH";
				break;
			case 'N':
				codeInfo.mcBoardType = "AOW";
				break;
			case 'O':
				codeInfo.mcBoardType = "POA";
				break;

			// 'P', 'Q' and any unlisted letter leave mcBoardType as it was; on a first call that
			// is still "".
			case 'P':
			case 'Q':
				break;
			}

			codeInfo.mcMainDisplay = bb[1];
			codeInfo.mcCustomerDisplay = bb[2];
			codeInfo.mcMaxWeight = bb[3];
			codeInfo.mcPrnType = bb[4];
			codeInfo.mcWifi = bb[5];
			codeInfo.mcRfid = bb[6];
			codeInfo.mcMsr = bb[7];
			codeInfo.mcIButton = bb[8];
			codeInfo.mcSmartCard = bb[9];
			codeInfo.mcNfc = bb[10];
		}
		return codeInfo;
	}

	/**
	 * Maps the printer byte to -1, 0 or 1. For example, 'D' gives 0, 'G' gives 1, and 0 or 'P'
	 * gives -1.
	 */
	public static int GetPrinterWidthType()
	{
		int ret = -1;
		switch (codeInfo.mcPrnType)
		{
		case 'B':
		case 'C':
		case 'D':
		case 'E':
			ret = 0;
			break;

		case 'F':
		case 'G':
			ret = 1;
			break;

		case 'P':
		default:
			break;
		};
		return ret;
	}

	public static boolean HasCut()
	{
		boolean bCut = false;
		switch (codeInfo.mcPrnType)
		{
		case 'B':
		case 'C':
		case 'F':
		case 'G':
			bCut = true;
			break;
		default:
			break;
		}
		return bCut;
	}

	/**
	 * Taking 'E' as an example, the width type is 0, HasCut is false and this returns true.
	 */
	public static boolean HasWordLib()
	{
		return (codeInfo.mcPrnType == 'C' 
				|| codeInfo.mcPrnType == 'E'
				|| codeInfo.mcPrnType == 'G');
	}

	/**
	 * Runs when the class is initialised, so the native methods are bound before any of them is
	 * called.
	 */
	static
	{
		System.loadLibrary("AclasArmPos");
	}

}
