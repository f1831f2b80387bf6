/*
 * Animates up to 32 flat triangle trees moving toward a fixed camera, and a soft key switches
 * between parallel and perspective projection. run, on its own thread, builds the primitive, sets
 * the view once, then loops forever moving trees and redrawing. processEvent only stores the
 * latest key code, which run reads and clears each frame.
 */
import com.docomostar.ui.Canvas;
import com.docomostar.ui.Graphics;
import com.docomostar.ui.graphics3d.Graphics3D;
import com.docomostar.ui.graphics3d.Primitive;
import com.docomostar.ui.util3d.Transform;
import com.docomostar.ui.util3d.Vector3D;

import java.util.Random;

/**
 * 平行投影と透視投影を切り替えるサンプル
 */
public class ProjectionCanvas extends Canvas implements Runnable {
    /** 木の図形 */
    private static final int[] TREE_V = {
        -40,  30,  0,
        -60, -30,  0,
        -20, -30,  0
    };

    /** Graphics(2次元）。描画に使用 */
    private Graphics g;
    /** Graphics3D（3次元）を使用にキャストしたもの */
    private Graphics3D g3;
    /** 取得したキーイベント */
    private int keyEvent;

    /** 木のプリミティブ（描画）格納用 */
    private Primitive tree;
    /** 木のX座標群 */
    private int[] treeX;
    /** 木のZ座標群 */
    private int[] treeZ;
    /** 木の色群 */
    private int[] treeC;
    /** ビュー変換 */
    private Transform trans;
    /** 各木のワールド変換用 */
    private Transform origin;

    /**
     * コンストラクタ
     */
    public ProjectionCanvas() {
        g = getGraphics();
        // One Graphics object serves both the 2D fills and the 3D rendering through this cast.
        g3 = (Graphics3D)g;
        // -999 means no pending key; run resets keyEvent to it after every check.
        keyEvent = -999;
        // Each index is one tree slot; the X, Z and colour arrays are read together by index.
        treeX = new int[32];
        treeZ = new int[32];
        treeC = new int[32];
        trans = new Transform();
        origin = new Transform();
    }

    /**
     * 実行処理
     */
    public void run() {
        // 0 is parallel and 1 is perspective; the mode label drawn each frame follows this value.
        int mode = 0;
        Random random = new Random();
        // 三角形プリミティブ
        tree = new Primitive(3, 1024, 1);

        // Copies the three vertices of a single triangle into the primitive's vertex array.
        for(int v = 0; v < TREE_V.length; v += 3) {
            tree.getVertexArray()[v]     = TREE_V[v];
            tree.getVertexArray()[v + 1] = TREE_V[v + 1];
            tree.getVertexArray()[v + 2] = TREE_V[v + 2];
        }
        for(int t = 0; t < 32; t++) {
            // -9999 marks an empty slot that may spawn a tree.
            treeZ[t] = -9999;
        }

        // ビュー変換を行う
        trans.lookAt(new Vector3D(0f, 40f, 220f),
                new Vector3D(0f, 5f, 0f),
                new Vector3D(0f, 1f, 0f));
        // ビュー変換を設定する
        g3.setTransform(trans);

        // SOFTKEY2にキーのラベルを設定しておく
        setSoftLabel(1, "切替");

        // Each frame handles the key, advances or spawns trees, then redraws.
        while (true) {
            // The lock keeps a press from landing between the check and the reset.
            synchronized (this) {
                // SOFTKEY2が押されていたら
                if (keyEvent == 22) {
                    // 射影変換を切り替える
                    mode = (mode == 0) ? 1 : 0;
                    if (mode == 0) {
                        // 平行投影
                        g3.setParallelView(480, 480);
                    } else {
                        // 透視投影
                        g3.setPerspectiveView(1.0f, 200f, 120f);
                    }
                }
                // キーイベントを初期化する
                keyEvent = -999;
            }

            // 各木について
            for (int t = 0; t < 32; t++) {
                // 木が表示されていれば…
                if (treeZ[t] != -9999) {
                    // 木を手前に移動
                    treeZ[t] += 10;
                    // 木が手前を越えたら消去
                    if (treeZ[t] > 220) {
                        // A tree spawned at -260 moves 10 per frame, so it reaches 230 after 49
                        // steps and is removed here.
                        treeZ[t] = -9999;
                    }
                } else {
                    // 木が表示されていなければ
                    // 5%の確率で木を新たに出現
                    if (((random.nextInt() >>> 1) % 20) == 0) {
                        // Shifting right by one clears the sign bit, so the remainder is
                        // non-negative and X lands in -300 to 299.
                        treeX[t] = ((random.nextInt() >>> 1) % 600) - 300;
                        treeZ[t] = -260;
                        // Gives a value from 0 to 154 shifted left by 8 bits.
                        treeC[t] = ((random.nextInt() >>> 1) % 155) << 8;
                    }
                }
            }

            // ちらつき防止のため描画をロック
            g.lock();

            // 空の背景を塗りつぶし
            g.setColor(Graphics.getColorOfRGB(100, 100, 255));
            // The sky fills the top 240 rows and the ground the rest, both 480 wide.
            g.fillRect(0, 0, 480, 240);
            // 緑の地面を塗りつぶし
            g.setColor(Graphics.getColorOfRGB(96, 224, 96));
            g.fillRect(0, 240, 480, getHeight() - 240);

            // 各木について
            for (int t = 0; t < 32; t++) {
                // 木の色を設定
                tree.getColorArray()[0] = treeC[t];
                // 各木のワールド変換を設定
                origin.setIdentity();
                // Trees stay at Y 0 and differ only in X and Z.
                origin.translate(treeX[t], 0f, treeZ[t]);

                // 木を描画
                g3.renderObject3D(tree, origin);
            }
            // 3D描画処理実行
            g3.flushBuffer();

            // モード文字表示
            g.setColor(Graphics.getColorOfName(7));
            if (mode == 0) {
                g.drawString("平行投影", 4, 24);
            } else {
                g.drawString("透視投影", 4, 24);
            }

            // ロック解除、結果反映
            g.unlock(true);

            // ちょっと一時停止
            try {
                // About 100 ms per frame, so a tree crosses the scene in roughly five seconds.
                Thread.sleep(100);
            } catch(Exception e) {
            }
        } // while
    }

    /**
     * イベント処理
     * @param type タイプ
     * @param code コード
     */
    public synchronized void processEvent(int type, int code) {
        // Only events of type 0 are kept; a newer code replaces one run has not yet read.
        if (type == 0) {
            keyEvent = code;
        }
    }

    /**
     * 描画処理(Canvasの抽象メソッド）
     * @param g Graphics
     */
    public void paint(Graphics g) {
    }

}
