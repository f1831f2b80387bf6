/*
 * Starts the app by showing a ProjectionCanvas and running its animation loop on a new thread.
 */
import com.docomostar.StarApplication;
import com.docomostar.ui.Display;

/**
 *  プロジェクションの例
 */
public class ProjectionEx extends StarApplication {

  public void started(int code) {
    //  キャンバス生成
    ProjectionCanvas canvas = new ProjectionCanvas();
    //  キャンバス表示
    Display.setCurrent(canvas);
    new Thread(canvas).start();
  }
  
}
