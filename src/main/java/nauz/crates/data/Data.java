/*
 * Holds the loaded configuration in public fields on one instance, shared through Main.main.data.
 * FileManager.load fills it, and the command, listener and Methods read it.
 */
package nauz.crates.data;

import java.util.ArrayList;
import java.util.List;

public class Data {

		public String prefix;
		public String permission;
		public Boolean broadcastbywin;
		
		public String nopermission;
		
		public String commandhelp;
		public String commandisntonline;
		public String commandgotcrate;
		public String commandsuccessfullyadded;
		public String commandsuccessfullyremoved;
		public String commandplayerhasnocrate;
		public String commandremovedcrate;
		
		public String cratewon;
		public String cratename;
		
		
		
		/**
		 * Each inner list is [id, subid, amount, display name] in that order; rewards holds the
		 * matching console command at the same index.
		 */
		public List<List<Object>> items = new ArrayList<List<Object>>();
		public List<String> rewards = new ArrayList<String>();
	
	
}
