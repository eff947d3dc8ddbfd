/*
 * Opens a fixed-size AWT window that renames, in one batch, every entry in the folder "reName"
 * under "c:" to a prefix, a running number and a suffix taken from three text fields. The
 * constructor builds the components, and InitialPositionSet places them at absolute coordinates.
 * handleEvent sends the window-close event to System.exit, the clear button to Button1_Action and
 * the run button to Button2_Action. Button2_Action lists the folder, turns the numbers into
 * strings and renames the entries in list order.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.TextField;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class mei_j extends Frame {
	final int MenuBarHeight = 0;

	public Label Label1;
	public Label Label2;
	public Label Label3;
	public TextField TextField1; //ファイル名の前半を入力
	public TextField TextField2; //開始番号を入力
	public TextField TextField3; //拡張子を入力
	public Button Button1;
	public Button Button2;
	public Label Label4;

	public mei_j() {
		setForeground(Color.black);
		setBackground(Color.lightGray);
		setFont(new Font("Dialog", Font.BOLD, 12));
		setTitle("mei_j");
		// フレームのレイアウトマネージャーを使用しない
		setLayout(null);
		setResizable(false); //サイズ固定

		Label1 = new Label("Name", Label.LEFT);
		Label1.setFont(new Font("Dialog", Font.BOLD, 12));

		Label2 = new Label("開始番号", Label.LEFT);
		Label2.setFont(new Font("Dialog", Font.BOLD, 12));

		Label3 = new Label(".****", Label.LEFT);
		Label3.setFont(new Font("Dialog", Font.BOLD, 14));

		TextField1 = new TextField("");
		TextField1.setForeground(Color.black);
		TextField1.setBackground(Color.white);
		TextField1.setFont(new Font("Dialog", Font.BOLD, 12));

		TextField2 = new TextField("");
		TextField2.setForeground(Color.black);
		TextField2.setBackground(Color.white);
		TextField2.setFont(new Font("Dialog", Font.BOLD, 12));

		TextField3 = new TextField("");
		TextField3.setForeground(Color.black);
		TextField3.setBackground(Color.white);
		TextField3.setFont(new Font("Dialog", Font.BOLD, 12));

		Button1 = new Button("クリア");
		Button1.setFont(new Font("Dialog", Font.BOLD, 12));

		Button2 = new Button("実 行");
		Button2.setFont(new Font("Dialog", Font.BOLD, 12));

		Label4 = new Label("(C) someone @ mail.example", Label.CENTER);
		Label4.setFont(new Font("TimesRoman", Font.PLAIN, 14));

		add(Label4);
		add(Button2);
		add(Button1);
		add(TextField3);
		add(TextField2);
		add(TextField1);
		add(Label3);
		add(Label2);
		add(Label1);

		// This must run after all components exist, because setLayout(null) leaves their placement
		// and size to the reshape calls in this method.
		InitialPositionSet();
	}

	// コンポーネントの位置指定
	public void InitialPositionSet() {
		// このコンポーネントの位置・サイズ
		reshape(119, 147, 300, 264);
		// Labels sit near x=27 and their fields at x=105, in rows about 40 pixels apart.
		Label1.reshape(28, 45, 76, 16);
		Label2.reshape(27, 85, 75, 16);
		Label3.reshape(27, 126, 69, 16);
		TextField1.reshape(105, 42, 168, 24);
		TextField2.reshape(105, 83, 167, 24);
		TextField3.reshape(105, 123, 166, 24);
		Button1.reshape(47, 185, 75, 25);
		Button2.reshape(169, 185, 75, 25);
		Label4.reshape(23, 233, 248, 16);
	}

	// コンポーネントのイベントを処理する。
	public boolean handleEvent(Event event) {

		//フレームのWindowDestroyイベントの処理
		if (event.id == Event.WINDOW_DESTROY && event.target == this) {
			//mei_jがWindowDestroyイベントを受信する。
			mei_j_WindowDestroy(event.target);
		}

		//Button1のActionイベントの処理
		else if (event.id == Event.ACTION_EVENT && event.target == Button1) {
			//Button1がActionイベントを受信する。
			Button1_Action(event.target);
		}

		//Button2のActionイベントの処理
		else if (event.id == Event.ACTION_EVENT && event.target == Button2) {
			//Button2がActionイベントを受信する。
			Button2_Action(event.target);
		}

		// すべてのイベントを親に引き渡す。
		return super.handleEvent(event);
	}

	// このコンポーネントの描画を処理する。
	public void paint(Graphics g) {
	}

	// このクラスをメインとしてプログラムの起動時にコンポーネントを作成します。
	public static void main(String args[]) {
		(new mei_j()).show();
	}


	// mei_jがWindowDestroyイベントを受信する。
	public void mei_j_WindowDestroy(Object target) {
		System.exit(0);
	}

	// Button1がActionイベントを受信する。
	public void Button1_Action(Object target) {
		TextField1.setText("");
		TextField2.setText("");
		TextField3.setText("");
	}


	//Button2がActionイベントを受信する。
	public void Button2_Action(Object target) {
		//Name 空白でもよい。 数字のみでもよい。
		String Name = TextField1.getText();
		//開始番号（整数）
		int StartNumber;
		try {
			StartNumber = Integer.parseInt(TextField2.getText());
		} catch (NumberFormatException e) {
			System.err.println("開始番号は整数で入力してください");
			return;
		}
		//拡張子には"."を含めて入力・・・.txt など
		String SubName = TextField3.getText();
		//作業ディレクトリ
		File DirName = new File("c:");
		//作業フォルダ
		File FolderName = new File(DirName, "reName");
		// 作業フォルダ内のファイル一覧
		String List[];
		// File.list returns null when the folder is missing or unreadable; then nothing is renamed.
		// The order of the names depends on the file system.
		List = FolderName.list();
		if (List == null) {
			System.err.println(FolderName + " を読めません");
			return;
		}
		// AddNumber is the last index of the list: three entries give 2.
		int AddNumber = List.length - 1;

		// With a start of 5 and three entries, EndNumber is 7, the number the last entry receives.
		int EndNumber = StartNumber + AddNumber;

		//StartNumber ～ EndNumber の整数を1つずつの文字列として保持する
		String Keta[] = new String[AddNumber + 1];

		//StartNumber ～ EndNumber の整数を1つずつの文字列に変換する
		for (int i = 0; i <= AddNumber; i ++) {
			// StartNumber itself is incremented, so Keta holds "5", "6", "7" with no zero padding,
			// and 9 is followed by "10".
			Keta[i] = String.valueOf(StartNumber++);
		}

		// 新しい名前が後の項目の今の名前と重なっても上書きしないよう、先にすべてを一時フォルダへ移す
		File TempFolder;
		try {
			TempFolder = Files.createTempDirectory(FolderName.toPath(), "mei_j").toFile();
		} catch (IOException e) {
			System.err.println(e);
			return;
		}
		for (int k = 0; k <= AddNumber; k ++) {
			new File(FolderName, List[k]).renameTo(new File(TempFolder, List[k]));
		}

		// The i-th listed entry gets the i-th number, so the numbering follows the order of the
		// names in List.
		for (int j = 0; j <= AddNumber; j ++) {
			//リネームする
			// Name "img", number "5" and SubName ".jpg" give "img5.jpg"; the dot comes only from
			// the third field.
			String RenameFile = Name + Keta[j] + SubName;
			File OldName = new File(TempFolder, List[j]);
			File NewName = new File(FolderName, RenameFile);
			// An entry whose rename fails is reported and goes back under its old name; the loop
			// goes on.
			if (!OldName.renameTo(NewName)) {
				System.err.println(List[j] + " を " + RenameFile + " にできません");
				OldName.renameTo(new File(FolderName, List[j]));
			}
		}
		TempFolder.delete();

	}

}
