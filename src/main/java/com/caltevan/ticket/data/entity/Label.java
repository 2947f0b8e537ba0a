/*
 * Label pairs a pipe-separated tag string with a server code. Its inner LabelResult turns a list
 * of labels into a MarkResult: each label's tags become Mark objects with the normal tag
 * background, and the server code decides whether they go to the ticket, pick or give marks.
 */
package com.caltevan.ticket.data.entity;

import com.caltevan.qdn.ticket.R;
import com.caltevan.ticket.data.entity.ticket.MarkResult;
import com.caltevan.ticket.ui.widget.mark.Mark;
import com.caltevan.ticket.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class Label {
        private String labels;
        private String server;

        public String getLabels() {
                return labels;
        }

        public String getServer() {
                return server;
        }

        public class LabelResult extends BaseResult{
                private List<Label> labelList;

                public List<Label> getLabelList() {
                        return labelList;
                }

                public MarkResult getMarkResult() {
                        MarkResult markResult=new MarkResult();
                        // labelList must be non-null or this loop throws. Marks are built for
                        // every label, but only labels whose server is "1", "2" or "3" are stored.
                        for (Label label:labelList){
                                List<Mark> marks = new ArrayList<>();
                                if(!TextUtil.isEmptyString(label.getLabels())) {  //标签内容不为空
                                        // split takes a regex, so the pipe must be escaped. "a|b"
                                        // gives ["a","b"], while trailing empty parts are dropped,
                                        // so "a|" gives just ["a"].
                                        String[] labels = label.getLabels().split("\\|");
                                        if(labels!=null&&labels.length>0) {
                                                for (String lab:labels){
                                                        Mark mark = new Mark();
                                                        mark.setBackgroundResId(R.drawable.shape_tag_normal);
                                                        mark.setTitle(lab);
                                                        marks.add(mark);
                                                }
                                        }
                                }
                                // A label with empty tags still passes an empty list to the setter
                                // for its code.
                                if("1".equals(label.server)) markResult.setTicketMarks(marks);
                                else if("2".equals(label.server)) markResult.setPickMarks(marks);
                                else if("3".equals(label.server)) markResult.setGiveMarks(marks);
                        }
                        return markResult;
                }
        }
}
