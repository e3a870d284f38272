# Named SQL statements for lkp.storage.db.DBAccessor.
# Each entry is a comment line, the statement's name, then its SQL on one or more lines.
# ${table} and ${column} come from createStatementTable.* in lkp.properties.
# Values are ? parameters, bound in the order DBAccessor adds them.
#
# CreateStatementTable, DropTable: no parameters
CreateStatementTable
CREATE TABLE ${table} (${column})
#
DropTable
DROP TABLE IF EXISTS ${table}
#
# InsertStatement: (subject, predicate, object, graph id)
InsertStatement
INSERT INTO ${table} (Subj, Prop, Obj, GraphID) VALUES (?, ?, ?, ?)
#
# DeleteStatementSPO: (subject, predicate, object)
DeleteStatementSPO
DELETE FROM ${table} WHERE Subj = ? AND Prop = ? AND Obj = ?
#
# SelectStatementSPO: (subject, predicate, object)
SelectStatementSPO
SELECT Subj, Prop, Obj FROM ${table} WHERE Subj = ? AND Prop = ? AND Obj = ?
#
# SelectStatementS: (subject)
SelectStatementS
SELECT Subj, Prop, Obj FROM ${table} WHERE Subj = ?
#
# SelectStatementP: (predicate)
SelectStatementP
SELECT Subj, Prop, Obj FROM ${table} WHERE Prop = ?
#
# UpdateStatementPSO: (subject, new predicate, object) in statement order;
# sets Prop on the rows with that Subj and Obj
UpdateStatementPSO
UPDATE ${table} SET Prop = ?2
WHERE Subj = ?1 AND Obj = ?3
#
# UpdateStatementSP: (new subject, predicate); sets Subj on the rows with that Prop
UpdateStatementSP
UPDATE ${table} SET Subj = ? WHERE Prop = ?
#
# UpdateStatementOP: (new object, predicate); sets Obj on the rows with that Prop
UpdateStatementOP
UPDATE ${table} SET Obj = ? WHERE Prop = ?
#
# UpdateStatementS: (old subject, new subject)
UpdateStatementS
UPDATE ${table} SET Subj = ?2 WHERE Subj = ?1
#
# UpdateStatementO: (old object, new object)
UpdateStatementO
UPDATE ${table} SET Obj = ?2 WHERE Obj = ?1
#
# UpdateStatementP: (old predicate, new predicate)
UpdateStatementP
UPDATE ${table} SET Prop = ?2 WHERE Prop = ?1
#
# GetMaxGraphID, GetRowCount: no parameters
GetMaxGraphID
SELECT MAX(GraphID) FROM ${table}
#
GetRowCount
SELECT COUNT(*) FROM ${table}
