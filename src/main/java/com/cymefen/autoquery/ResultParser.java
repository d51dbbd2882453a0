/*
 * Pulls matching table or div blocks out of an HTML page that is fed line by line, and builds a
 * new HTML document from them. blockType selects the tag pair from the parallel arrays. feed
 * tracks nesting depth across lines and keeps unfinished text in pending. At each closing tag it
 * takes the innermost complete block and, if the block matches a filter, strips scripts, images
 * and links and appends it to output. finish closes the document, adding a notice when nothing
 * matched and a back button that calls window.demo.back(). setFilters must be called before feed.
 */
package com.cymefen.autoquery;

public final class ResultParser {
  public static final String[] START_TAGS = {"<table", "<div"};
  public static final String[] END_TAGS = {"</table>", "</div>"};
  /**
   * Lengths of the start and end tags, matched by index to the arrays above.
   */
  public static final int[] START_TAG_LENGTHS = {6, 4};
  public static final int[] END_TAG_LENGTHS = {8, 6};
  
  private StringBuffer blockBuffer;
  private int blockType;
  /**
   * Number of blocks opened but not yet closed, counted across lines.
   */
  private int depth;
  private boolean finished;
  private StringBuffer input;
  private int matchCount;
  private StringBuffer output;
  /**
   * Text of still-open blocks, carried from one feed call to the next.
   */
  private StringBuffer pending;
  private String[] filters;
  private int started;

  public ResultParser() {
    finished = false;
    depth = 0;
    blockType = 0;
    matchCount = 0;
    started = 0;
    output = new StringBuffer("<html> <head> </head> <body>");
    pending = new StringBuffer();
    input = new StringBuffer();
    blockBuffer = new StringBuffer();
  }
  
  /**
   * Counts start-tag occurrences, stepping past each match so the same tag is never counted twice.
   */
  private int countBlocks(StringBuffer input) {
    int count = 0;
    int start = 0;
    while ((start = this.findStart(input, start)) != -1) {
      start += START_TAG_LENGTHS[this.blockType];
      ++count;
    }
    return count;
  }

  private int findStart(StringBuffer input, int start) {
    if (start < 0) return -1;
    return input.indexOf(START_TAGS[this.blockType], start);
  }

  public final void start() {
    this.started = 1;
  }
  
  public final void setBlockType(int type) {
    this.blockType = type;
  }

  public final void feed(String source) {
    if (this.finished) return;
    
    this.input.delete(0, this.input.length());
    this.input.append(source);
    // epos is where the next end tag search starts, consumed is how much of the line is already handled
    int endIndex, epos = 0, consumed = 0;
    // For each end tag, the segment from the last handled position through that tag goes into
    // blockBuffer. Depth falls by one for the close and rises by one for each start tag in the
    // segment. For example, the line <table><tr></tr></table> at depth 0 gives -1 + 1 = 0.
    while ((endIndex = this.input.indexOf(END_TAGS[this.blockType], epos)) != -1) {
      --this.depth;
      this.blockBuffer.delete(0, this.blockBuffer.length());      
      epos = endIndex + END_TAG_LENGTHS[this.blockType];
      this.blockBuffer.append(input.substring(consumed, epos));
      this.depth += countBlocks(this.blockBuffer);
      // A negative depth means this close had no recorded opening, so pending is dropped and the
      // segment is skipped.
      if (this.depth < 0) {
        this.pending.delete(0, this.pending.length());
        this.depth = 0;
        consumed = epos;
        continue;
      }
      this.pending.append(this.blockBuffer);
      // The last start tag and the first end tag in pending mark the innermost finished block.
      int spos = this.pending.lastIndexOf(START_TAGS[this.blockType]);
      int blockEnd = pending.indexOf(END_TAGS[this.blockType]) + END_TAG_LENGTHS[this.blockType];
      String chunk = this.pending.substring(spos, blockEnd);
      // Only the first matching filter counts, and String.matches must match the whole chunk, so a
      // pattern needs the form .*word.* to find a word inside it.
      for (int i = 0; i < this.filters.length; ++i) {
        if (chunk.matches(this.filters[i])) {
          chunk = chunk.replaceAll("<script[\\w|\\W]*?</script>", "");
          chunk = chunk.replaceAll("<img[\\w|\\W]*?</img>", "");
          chunk = chunk.replaceAll("<img[\\w|\\W]*?>", "");
          chunk = chunk.replaceAll("<a[\\w|\\W]*?</a>","");
          // Div blocks are rewritten as a bordered table, with ul as rows and li as cells, so list
          // layouts display as a grid.
          if (this.blockType == 1) {
            chunk = chunk.replaceAll("<div ", "<table border=\"1\" width=\"800\" ");
            chunk = chunk.replaceAll("</div>", "</table>");
            chunk = chunk.replaceAll("<ul>", "<tr>");
            chunk = chunk.replaceAll("</ul>", "</tr>");
            chunk = chunk.replaceAll("<li>", "<td>");
            chunk = chunk.replaceAll("<li ", "<td ");
            chunk = chunk.replaceAll("</li>", "</td>");
          }
          this.output.append(chunk);
          ++this.matchCount;
          break;
        }
      }
      // The block is removed from pending whether or not it matched, which leaves the text of the
      // enclosing block for its own close.
      this.pending.delete(spos, blockEnd);
      consumed = epos;
    }
    
    // Text after the last handled close is kept: all of it while inside a block, otherwise only
    // from the first start tag. Its start tags are added to depth.
    this.input.delete(0, consumed);
    int count = countBlocks(input);
    if (this.depth > 0) {
      this.pending.append(this.input);
      this.depth += count;
    } else if (count > 0) {
      int spos = findStart(this.input, 0);
      this.pending.append(this.input.substring(spos));
      this.depth += count;
    }
  }

  public final void setFilters(String[] filters) {
    this.filters = filters;
  }

  public final void finish() {
    if (!this.finished) {
      // When no block matched, a fixed notice is shown in place of results.
      if (this.matchCount == 0) {
        this.output.append("<table> <tr> <td> <div align=\"center\"> 如果您输入的信息正确，那么您没有违法/扣分记录。请确保输入的信息正确！</div> </td> </tr> </table>");
      }
      this.output.append("<table> <tr> <td> <div align=\"center\"> <input type=\"button\" value=\"  返  回  \" onclick=\"window.demo.back()\"></div></td> </tr> </table>");
      this.output.append("</body> </html>");
      this.finished = true;
    }
  }

  public final String getHtml() {
    // finish runs at most once, so the footer and closing tags are never added twice.
    if (!this.finished) finish();
    return this.output.toString();
  }

}
