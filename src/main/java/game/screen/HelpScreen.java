package game.screen;

import game.GameEngine;
import game.Utils;
import game.data.Fonts;
import game.input.Input;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class HelpScreen implements Screen {
    // --- Khai báo các biến trạng thái ---
    private Image background;
    /**
     * These fields are static, so wrapped text and scroll position outlive an instance and carry
     * over to the next visit.
     */
    private static short[] displayRect = null;   // { x, y, width, height } của vùng hiển thị văn bản
    private static String[] helpLines = null;     // Mảng chứa các dòng văn bản đã được ngắt dòng
    /**
     * This is a byte, so a start index past 127 would wrap around.
     */
    private static byte firstVisibleLine = 0;     // Chỉ số của dòng đầu tiên đang được hiển thị
    private static short linesPerPage = 0;        // Số dòng có thể hiển thị trên một trang

    // --- Triển khai giao diện Screen ---

    @Override
    public final void update() {
        // --- Xử lý phím quay lại ---
        if (Input.isPressed(8192)) {
            // Nếu trạng thái trước là 7 thì quay lại trạng thái đó
            if (GameEngine.previousState == 7) {
                // When the previous state is 7, control goes straight back to 7 without touching
                // previousState or currentState.
                GameEngine.setState(7);
            } else {
                // previousState and currentState are written by hand before setState(2), so the
                // state fields match the route taken.
                GameEngine.previousState = GameEngine.currentState;
                GameEngine.currentState = 2;
                GameEngine.setState(2);
            }
            return; // Thoát khỏi hàm sau khi xử lý phím quay lại
        }

        // --- Xử lý phím Lên (Cuộn lên) ---
        if (Input.isPressed(4)) {
            // Up moves back one full page, and only while not already on the first line.
            if (firstVisibleLine > 0) {
                firstVisibleLine -= linesPerPage;
            }
        }
        // --- Xử lý phím Xuống (Cuộn xuống) ---
        else if (Input.isPressed(8)) {
            // Down adds one page, then steps back a page if that passes the end. For example, with
            // 30 lines and 10 per page the start goes 0, 10, 20, then 30 is pulled back to 20.
            if (firstVisibleLine < helpLines.length) {
                firstVisibleLine += linesPerPage;
            }
            if (firstVisibleLine >= helpLines.length) {
                firstVisibleLine -= linesPerPage;
            }
        }
    }

    @Override
    public final void release() {
        this.background = null;
        // Only the wrapped lines are cleared, so the next init wraps the text again with the
        // current font. displayRect and firstVisibleLine keep their values.
        helpLines = null;
    }

    @Override
    public final void init() {
        this.background = Utils.loadImage("bg");
        
        // Khởi tạo các giá trị chỉ một lần
        if (displayRect == null) {
            displayRect = new short[]{20, 50, 220, 230}; // {x, y, w, h}
        }

        if (helpLines == null) {
            String helpText = "Giới thiệu game：|“Tốc Độ”，một nhân vật trong truyện tranh，nhưng “Tốc Độ” rất linh hoạt，“Tốc Độ” rất thông minh，“Tốc Độ” là một chiến sĩ，không có bất kỳ nơi nào có thể ngăn cản bước tiến của cậu ấy。Đến đây nào，hãy bước vào thế giới nét vẽ của “Tốc Độ”，trải nghiệm tốc độ và cuồng nhiệt nào！||Thao tác menu:|Phím mềm trái（phím 5 hoặc phím giữa）：Xác định|Phím mềm phải：Quay lại|Phím di chuyển（phím 2、8）：Di chuyển tùy chọn||Thao tác game:|Phím di chuyển trái phải（phím 4、6）điều khiển nhân vật chính di chuyển;|Phím giữa(phím 5)Tấn công|Phím di chuyển lên（phím 2）Nhảy lên|Trong game nhấn phím mềm trái để mở menu hệ thống|Trong game nhân vật có thể vung thanh kiếm sắc bén trong tay để chém chết quái vật，cũng có thể tận dụng nhảy lên để giẫm chết quái vật,nhưng một số quái vật khổng lồ thì không thể bị giẫm lên||Mô tả vật phẩm:|Giày：Tăng tốc|Khiên：Vô địch，miễn nhiễm sát thương|Mực：Biến hình，quái nhỏ chạm vào là chết ngay，đồng thời có tính năng tăng tốc|Mục tiêu nhiệm vụ：|Người chơi chỉ cần điều khiển nhân vật trong game đạt đến đích trong thời gian ngắn nhất là được，nhưng khi lượng máu của nhân vật về 0，nhiệm vụ thất bại，trò chơi kết thúc";
            // '|' in the text is taken as a line break by wrapText. Wrapping uses the 220 px width
            // of displayRect.
            helpLines = Utils.wrapText(helpText, Fonts.font, displayRect[2]);
            
            // Tính số dòng có thể hiển thị
            linesPerPage = (short) (displayRect[3] / Fonts.font.getHeight() - 1);
        }
    }

    @Override
    public final void paint(Graphics g) {
        g.drawImage(background, 120, 160, 3);
        GameEngine.font.drawString(g, "Huong Dan", 120, 20, 3, 0, -1, (byte) 0);
        GameEngine.drawBackKey(g);
        
        // --- Vẽ vùng văn bản có giới hạn ---
        // Đặt vùng vẽ (clip) để tránh vẽ tràn
        g.setClip(displayRect[0], displayRect[1], displayRect[2], displayRect[3]);
        
        // Rows are spaced lineHeight + 2 apart, and the loop stops at the page size or at the end
        // of the text, whichever comes first.
        for (int i = 0; i < linesPerPage && i + firstVisibleLine < helpLines.length; i++) {
            Utils.drawText(g, helpLines[i + firstVisibleLine], displayRect[0] + displayRect[2] / 2, displayRect[1] + (Fonts.lineHeight + 2) * i, 17, 0);
        }
        
        // Khôi phục lại vùng vẽ của toàn màn hình
        g.setClip(0, 0, 240, 320);

        // --- Vẽ các chỉ báo cuộn trang ---
        if (firstVisibleLine > 0) {
            Utils.drawText(g, "<<", 85, 290, 17, 0);
        }
        // ">>" shows only while lines remain past the current page.
        if (firstVisibleLine + linesPerPage < helpLines.length) {
            Utils.drawText(g, ">>", 155, 290, 17, 0);
        }
    }
}
